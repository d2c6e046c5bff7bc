// Stand-in for the IDE host's focusable label: a label that can take the keyboard focus.
package oracle.ide.controls;

import javax.swing.JLabel;

public class FocusableLabel extends JLabel
{
  public FocusableLabel()
  {
    setFocusable(true);
  }
}
