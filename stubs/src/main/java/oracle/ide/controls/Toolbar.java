// Stand-in for the IDE host's tool bar: a Swing tool bar whose buttons run IdeActions.
package oracle.ide.controls;

import javax.swing.JToolBar;

public class Toolbar extends JToolBar
{
  public Toolbar()
  {
    setFloatable(false);
  }

  /** Takes the tool bar's buttons away when it is done with. */
  public void dispose()
  {
    removeAll();
  }

  /** Adds c at position index (at the end when there are fewer items). */
  public java.awt.Component add(java.awt.Component c, int index)
  {
    return super.add(c, Math.min(index, getComponentCount()));
  }

  /** Adds a button running action. */
  public ToolButton add(oracle.ide.controller.IdeAction action)
  {
    ToolButton button = new ToolButton(action);
    add(button);
    return button;
  }

  /** Adds a button running action, with a drop-down of more actions (none until set). */
  public java.awt.Component addActionMenuButton(oracle.ide.controller.IdeAction action)
  {
    return add(new ActionMenuToolButton(action));
  }

  /** Adds space that takes the tool bar's extra width. */
  public void addFiller()
  {
    add(javax.swing.Box.createHorizontalGlue());
  }

  /** Adds c, no wider than width (a non-positive width leaves its size as it is). */
  public java.awt.Component addComponent(java.awt.Component c, int width)
  {
    if (width > 0)
      c.setMaximumSize(new java.awt.Dimension(width, c.getPreferredSize().height));
    return add(c);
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
