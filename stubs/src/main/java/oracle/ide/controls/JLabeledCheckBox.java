// Stand-in for the IDE host's labelled check box: a panel holding a check box (public field checkBox).
package oracle.ide.controls;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class JLabeledCheckBox extends JPanel
{
  public final JCheckBox checkBox = new JCheckBox();

  public JLabeledCheckBox()
  {
    super(new BorderLayout());
    add(checkBox, BorderLayout.WEST);
  }

  /** Shows the check box alone, centred (as in a table cell). */
  public void configureCenteredNoLabel()
  {
    removeAll();
    setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
    checkBox.setText(null);
    checkBox.setOpaque(false);
    add(checkBox);
  }
}
