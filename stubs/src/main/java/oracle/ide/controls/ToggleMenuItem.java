// Stand-in for the IDE host's toggle menu item: a check-box menu item running an IdeAction, its tick set by the caller.
package oracle.ide.controls;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

public class ToggleMenuItem extends JCheckBoxMenuItem
{
  public ToggleMenuItem(Action action)
  {
    super(action);
  }
}
