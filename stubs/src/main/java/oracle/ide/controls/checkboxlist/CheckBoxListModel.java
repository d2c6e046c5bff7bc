// Stand-in for the IDE host's check-box list model: rows of a user object, icon, label, checked and enabled flags.
package oracle.ide.controls.checkboxlist;

import javax.swing.DefaultListModel;
import javax.swing.Icon;

public class CheckBoxListModel extends DefaultListModel
{
  /** One row of the list. */
  public static final class Row extends CheckBoxListCellData
  {
    public final Object userObject;
    public final Icon icon;
    public boolean checked;
    public final boolean enabled;
    public final String label;

    Row(Object userObject, Icon icon, boolean checked, boolean enabled, String label)
    {
      this.userObject = userObject;
      this.icon = icon;
      this.checked = checked;
      this.enabled = enabled;
      this.label = label;
    }

    public String toString()
    {
      return label;
    }

    public Object getUserObject()
    {
      return userObject;
    }
  }

  public void addElement(Object userObject, Icon icon, boolean checked, boolean enabled, String label)
  {
    addElement(new Row(userObject, icon, checked, enabled, label));
  }

  /** The user objects of the checked rows, in list order. */
  public java.util.List getSelectionList()
  {
    java.util.List l = new java.util.ArrayList();
    for (int i = 0; i < getSize(); i++)
    {
      Row r = (Row) getElementAt(i);
      if (r.checked)
        l.add(r.userObject);
    }
    return l;
  }

  /** The label of the row at index. */
  public String findTextForElement(int index)
  {
    return ((Row) getElementAt(index)).label;
  }

  /** Whether the row at index is checked. */
  public boolean isElementSelected(int index)
  {
    return ((Row) getElementAt(index)).checked;
  }

  /** The user object of the row at index. */
  public Object getUserObjectAt(int index)
  {
    return ((Row) getElementAt(index)).userObject;
  }
}
