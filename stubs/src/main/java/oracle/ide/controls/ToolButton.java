// Stand-in for the IDE host's tool-bar button: a button running an IdeAction.
package oracle.ide.controls;

import javax.swing.JButton;

import oracle.ide.controller.IdeAction;

public class ToolButton extends JButton
{
  public ToolButton(IdeAction action)
  {
    super(action);
    setHideActionText(action.getValue(javax.swing.Action.SMALL_ICON) != null);
  }
}
