/*
 * An attribute value item, comparable with others, that can report its CSS Property.
 */
package oracle.jdevimpl.webapp.css.inspector.propertyeditor;

import oracle.bali.xml.util.AttributeValueItem;
import oracle.jdevimpl.webapp.model.css.Property;

public interface CSSAdornerItem
  extends Comparable, AttributeValueItem
{
  Property getProperty ();
}
