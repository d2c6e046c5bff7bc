// Stand-in for the IDE's code editor: the list model of an insight popup over its items.
package oracle.javatools.editor.insight;

public class ListDataItemListModel
  extends javax.swing.AbstractListModel
{
  private final Object[] _items;

  public ListDataItemListModel(Object[] items)
  {
    _items = items == null ? new Object[0] : items;
  }

  public int getSize()
  {
    return _items.length;
  }

  public Object getElementAt(int index)
  {
    return _items[index];
  }
}
