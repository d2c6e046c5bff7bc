package oracle.jdevimpl.jsp.wizards.taglib12;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.Context;

/**
 * The handler options page of the tag wizard (TLD 1.2 and later): the tag's display name, its
 * small and large icons (paths relative to the descriptor) and an example of its use.
 */
public final class TagOptionsPanel1 extends JPanel
{
  private final Context _context;
  private final JTextField _displayNameFld = new JTextField();
  private final JTextField _smallIconFld = new JTextField();
  private final JTextField _largeIconFld = new JTextField();
  private final JTextField _exampleFld = new JTextField();

  public TagOptionsPanel1(Context context)
  {
    super(new GridBagLayout());
    _context = context;
    addRow("Display Name:", _displayNameFld, 0.0);
    addRow("Small Icon:", _smallIconFld, 0.0);
    addRow("Large Icon:", _largeIconFld, 0.0);
    addRow("Example:", _exampleFld, 1.0);
  }

  private void addRow(String label, JComponent field, double weighty)
  {
    add(new JLabel(label), new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 0.0, weighty,
      GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 5), 0, 0));
    add(field, new GridBagConstraints(1, GridBagConstraints.RELATIVE, 1, 1, 1.0, weighty,
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
  }

  public String getDisplayName()
  {
    return _displayNameFld.getText().trim();
  }

  public void setDisplayName(String displayName)
  {
    _displayNameFld.setText(displayName);
  }

  /** The small icon's path, "" when none. */
  public String getSmallIcon()
  {
    return _smallIconFld.getText().trim();
  }

  public String getLargeIcon()
  {
    return _largeIconFld.getText().trim();
  }

  public String getExample()
  {
    return _exampleFld.getText().trim();
  }
}
