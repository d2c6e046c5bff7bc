package oracle.jdevimpl.webapp.inspector.propertyeditor.adorner;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.DefaultAttributeValueItem;

/**
 * Shows the items offered for an attribute in a list: an item's display text, with its icon when
 * it has one; other values as themselves.
 */
public class AdornerItemCellRenderer
  extends DefaultListCellRenderer
{
  public Component getListCellRendererComponent(JList list, Object value, int index,
                                                boolean isSelected, boolean cellHasFocus)
  {
    Object shown = value instanceof AttributeValueItem
      ? ((AttributeValueItem) value).getDisplayText() : value;
    super.getListCellRendererComponent(list, shown, index, isSelected, cellHasFocus);
    if (value instanceof DefaultAttributeValueItem)
      setIcon(((DefaultAttributeValueItem) value).getIcon());
    return this;
  }
}
