package oracle.jdeveloper.jgoodies;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** A form class laid out by a FormLayout, opened as a node by the tests and by the IDE start. */
public class SampleForm extends JPanel
{
  final JLabel nameLabel = new JLabel("Name:");
  final JTextField name = new JTextField(20);
  final JLabel emailLabel = new JLabel("Email:");
  final JTextField email = new JTextField(20);

  public SampleForm()
  {
    super(new FormLayout("pref, 4dlu, pref", "pref, 3dlu, pref"));
    CellConstraints cc = new CellConstraints();
    add(nameLabel, cc.xy(1, 1));
    add(name, cc.xy(3, 1));
    add(emailLabel, cc.xy(1, 3));
    add(email, cc.xy(3, 3));
  }
}
