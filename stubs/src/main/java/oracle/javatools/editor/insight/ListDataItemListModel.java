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

  // the items whose name starts with what was typed (case ignored), and the item closest to it
  /** The items whose name starts with prefix, case ignored; all of them for an empty prefix. */
  public Object[] getMatchingData(String prefix)
  {
    java.util.List matches = new java.util.ArrayList();
    for (int i = 0; i < _items.length; i++)
      if (prefix == null || nameOf(_items[i]).regionMatches(true, 0, prefix, 0, prefix.length()))
        matches.add(_items[i]);
    return matches.toArray();
  }

  /** The first item matching prefix, else the first item ordered after it by name; null when there is none. */
  public Object findClosestDataItem(String prefix)
  {
    Object[] matches = getMatchingData(prefix);
    if (matches.length > 0)
      return matches[0];
    for (int i = 0; i < _items.length; i++)
      if (nameOf(_items[i]).compareToIgnoreCase(prefix) > 0)
        return _items[i];
    return null;
  }

  private static String nameOf(Object item)
  {
    return item instanceof ListDataItem ? String.valueOf(((ListDataItem) item).getName()) : String.valueOf(item);
  }

  // whether text starts with prefix, ignoring case
  public static boolean startsWithIgnoreCase(String text, String prefix)
  {
    return text.regionMatches(true, 0, prefix, 0, prefix.length());
  }
}
