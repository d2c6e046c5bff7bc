// Stand-in for the IDE's code editor: one item of an insight list (its name, text shown and icon), ordered by name.
package oracle.javatools.editor.insight;

public abstract class ListDataItem
  implements Comparable
{
  protected ListDataItem()
  {
  }

  public abstract String getName();

  public String getDisplayText()
  {
    return getName();
  }

  public javax.swing.Icon getIcon()
  {
    return null;
  }

  public int compareTo(Object o)
  {
    return String.valueOf(getName()).compareToIgnoreCase(String.valueOf(((ListDataItem) o).getName()));
  }

  public String toString()
  {
    return getDisplayText();
  }
}
