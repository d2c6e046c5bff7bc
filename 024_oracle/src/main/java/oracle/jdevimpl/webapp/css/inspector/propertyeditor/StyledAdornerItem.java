package oracle.jdevimpl.webapp.css.inspector.propertyeditor;

import oracle.bali.xml.util.AttributeValueItem;
import oracle.jdevimpl.webapp.model.css.CSSValues;

/**
 * A value item shown in the style it stands for (its font and colors), as StyledItemCellRenderer
 * draws it.
 */
public interface StyledAdornerItem
  extends AttributeValueItem
{
  /**
   * The CSS values of the item's style, or null for an item shown plainly.
   */
  CSSValues getStyleValues();
}
