// Stand-in for the IDE host's tool-bar button: a borderless button for an action, showing its icon only.
package oracle.ide.controls;

import javax.swing.Action;
import javax.swing.JButton;

public class JToolButton extends JButton
{
  /** iconOnly: the button shows the action's icon and no text. */
  public JToolButton(Action action, boolean iconOnly)
  {
    super(action);
    if (iconOnly)
      setHideActionText(true);
    setFocusable(false);
  }
}
