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
}
