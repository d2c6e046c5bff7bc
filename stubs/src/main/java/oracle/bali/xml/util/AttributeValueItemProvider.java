// Stand-in for the IDE's XML editing library: a property editor that offers a list of values for its attribute.
package oracle.bali.xml.util;

import java.util.List;

import javax.swing.ListCellRenderer;

public interface AttributeValueItemProvider
{
  /** The values offered (AttributeValueItems). */
  List getAttributeValueItems();

  boolean hasCustomRenderer();

  ListCellRenderer getCustomListCellRenderer(AttributeValueItem item);
}
