// Stand-in for the IDE host's tool bar: a Swing tool bar whose buttons run IdeActions.
package oracle.ide.controls;

import javax.swing.JToolBar;

public class Toolbar extends JToolBar
{
  public Toolbar()
  {
    setFloatable(false);
  }

  /** Adds c at position index (at the end when there are fewer items). */
  public java.awt.Component add(java.awt.Component c, int index)
  {
    return super.add(c, Math.min(index, getComponentCount()));
  }

  /** Adds a toggle button for a two-state action (its "State" value is the selection). */
  public javax.swing.JToggleButton addToggleButton(oracle.ide.controller.IdeAction action)
  {
    javax.swing.JToggleButton button = new javax.swing.JToggleButton(action);
    button.setSelected(Boolean.TRUE.equals(action.getValue("State")));
    add(button);
    return button;
  }
}
