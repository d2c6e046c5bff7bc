package oracle.jdevimpl.webapp.css.inspector.propertyeditor;

import oracle.jdevimpl.webapp.model.css.Property;

/**
 * The inspector's editor of a CSS property's value, told the property it edits.
 */
public interface CSSPropertyEditor
{
  void setProperty(Property property);
}
