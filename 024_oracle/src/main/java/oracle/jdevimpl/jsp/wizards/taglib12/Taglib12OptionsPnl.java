package oracle.jdevimpl.jsp.wizards.taglib12;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.net.URLFactory;

/**
 * The options page of the tag library wizard (TLD 1.2 and later): the display name and the small
 * and large icons of the library. An icon is given as a file on disk; the descriptor names it by
 * "images/" and its file name, where the wizard copies it next to the descriptor.
 */
public final class Taglib12OptionsPnl extends JPanel
{
  private final Context _context;
  private final JTextField _displayNameFld = new JTextField();
  private final JTextField _smallIconFld = new JTextField();
  private final JTextField _largeIconFld = new JTextField();

  public Taglib12OptionsPnl(Context context)
  {
    super(new GridBagLayout());
    _context = context;
    addRow("Display Name:", _displayNameFld, 0.0);
    addRow("Small Icon:", _smallIconFld, 0.0);
    addRow("Large Icon:", _largeIconFld, 1.0);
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

  /** The small icon as the descriptor names it ("images/" and the file name), "" when none. */
  public String getSmallIcon()
  {
    return iconPath(_smallIconFld);
  }

  public String getLargeIcon()
  {
    return iconPath(_largeIconFld);
  }

  /** The small icon file chosen, or null. */
  public URL getSmallIconURL()
  {
    return iconURL(_smallIconFld);
  }

  public URL getLargeIconURL()
  {
    return iconURL(_largeIconFld);
  }

  private static String iconPath(JTextField field)
  {
    String file = field.getText().trim();
    return file.length() == 0 ? "" : "images/" + new File(file).getName();
  }

  private static URL iconURL(JTextField field)
  {
    String file = field.getText().trim();
    return file.length() == 0 ? null : URLFactory.newFileURL(new File(file));
  }
}
