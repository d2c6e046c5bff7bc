// Stand-in for the IDE host's check-box list model: rows of a user object, icon, label, checked and enabled flags.
package oracle.ide.controls.checkboxlist;

import javax.swing.DefaultListModel;
import javax.swing.Icon;

public class CheckBoxListModel extends DefaultListModel
{
  /** One row of the list. */
  public static final class Row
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
  }

  public void addElement(Object userObject, Icon icon, boolean checked, boolean enabled, String label)
  {
    addElement(new Row(userObject, icon, checked, enabled, label));
  }
}
