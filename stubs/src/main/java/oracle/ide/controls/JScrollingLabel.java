// Stand-in for the IDE's scrolling label: read-only text on one line that the user can scroll through when it is longer than the label.
package oracle.ide.controls;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class JScrollingLabel extends JTextField
{
  public JScrollingLabel()
  {
    setEditable(false);
    setBorder(BorderFactory.createEmptyBorder());
    setBackground(UIManager.getColor("Label.background"));
  }
}
