// Stand-in for the IDE host's toggle tool button: a tool-bar toggle button driven by an action.
package oracle.ide.controls;

import javax.swing.Action;
import javax.swing.JToggleButton;

public class ToggleToolButton extends JToggleButton
{
  public ToggleToolButton(Action action)
  {
    super(action);
  }
}
