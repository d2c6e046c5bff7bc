// Stand-in for the IDE's code editor: draws an insight list item as its icon and display text.
package oracle.javatools.editor.insight;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class ListDataItemCellRenderer
  extends DefaultListCellRenderer
{
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected,
                                                boolean focused)
  {
    super.getListCellRendererComponent(list, value, index, selected, focused);
    if (value instanceof ListDataItem)
    {
      setText(((ListDataItem) value).getDisplayText());
      setIcon(((ListDataItem) value).getIcon());
    }
    return this;
  }
}
