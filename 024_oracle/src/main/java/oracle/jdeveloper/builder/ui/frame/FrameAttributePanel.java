/*
 * A form with a title field and menu-bar and About-box check boxes; the getters read the controls
 * live, so they return whatever the user has set at the moment of the call.
 */
package oracle.jdeveloper.builder.ui.frame;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The options of a new AWT Frame: its title and whether it gets a menu bar
 * and an About box.
 */
public class FrameAttributePanel extends JPanel
{
  private final JTextField _title = new JTextField(20);
  private final JCheckBox _menuBar = new JCheckBox("Menu Bar");
  private final JCheckBox _aboutBox = new JCheckBox("About Box");

  public FrameAttributePanel()
  {
    super(new GridBagLayout());
    Insets insets = new Insets(0, 0, 5, 8);
    add(new JLabel("Title:"), new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    add(_title, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    // The check boxes span both columns (gridwidth 2), one each on rows 1 and 2. The title field
    // is the only control with weightx 1, so it takes the extra width.
    add(_menuBar, new GridBagConstraints(0, 1, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    add(_aboutBox, new GridBagConstraints(0, 2, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
  }

  public String getTitle()
  {
    // The text is returned as typed, without trimming, and may be empty.
    return _title.getText();
  }

  public boolean isMenuBarSelected()
  {
    return _menuBar.isSelected();
  }

  public boolean isAboutBoxSelected()
  {
    return _aboutBox.isSelected();
  }
}
