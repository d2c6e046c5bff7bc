// Stand-in for the IDE host's menu item: a menu item running an IdeAction.
package oracle.ide.controls;

import javax.swing.Action;
import javax.swing.JMenuItem;

public class MenuItem extends JMenuItem
{
  public MenuItem(Action action)
  {
    super(action);
  }
}
