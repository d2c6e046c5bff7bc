// Stand-in for the IDE host's toggle action: an action with an on/off state (shown as a check box item).
package oracle.ide.controls;

import java.util.ResourceBundle;

import javax.swing.AbstractAction;

public abstract class ToggleAction extends AbstractAction
{
  public static final String STATE = "ToggleAction.state";

  protected ToggleAction(String label, ResourceBundle iconBundle, int iconKey)
  {
    super(label);
  }

  public boolean isSelected()
  {
    return Boolean.TRUE.equals(getValue(STATE));
  }

  public void setSelected(boolean selected)
  {
    putValue(STATE, Boolean.valueOf(selected));
  }

  public ToggleAction(String name, javax.swing.Icon icon)
  {
    super(name, icon);
  }
}
