// Stand-in for the IDE host's tool bar: a Swing tool bar whose buttons run IdeActions.
package oracle.ide.controls;

import javax.swing.JToolBar;

public class Toolbar extends JToolBar
{
  public Toolbar()
  {
    setFloatable(false);
  }
}
