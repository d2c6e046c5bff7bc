/*
 * A form with a title field and four check boxes for a new frame's menu bar, toolbar, status bar
 * and About box. Each getter reads its control live, so it returns the current state of that
 * control.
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
 * The options of a new JFrame: its title and whether it gets a menu bar, a
 * tool (button) bar, a status bar and an About box.
 */
public class JFrameAttributePanel extends JPanel
{
  private final JTextField _title = new JTextField(20);
  private final JCheckBox _menuBar = new JCheckBox("Menu Bar");
  private final JCheckBox _buttonBar = new JCheckBox("Toolbar");
  private final JCheckBox _statusBar = new JCheckBox("Status Bar");
  private final JCheckBox _aboutBox = new JCheckBox("About Box");

  public JFrameAttributePanel()
  {
    super(new GridBagLayout());
    Insets insets = new Insets(0, 0, 5, 8);
    add(new JLabel("Title:"), new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    add(_title, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    // Array order sets the rows: menu bar on row 1, toolbar on row 2, status bar on row 3, About
    // box on row 4. Reordering the array reorders the form.
    JCheckBox[] boxes = { _menuBar, _buttonBar, _statusBar, _aboutBox };
    for (int i = 0; i < boxes.length; i++)
      add(boxes[i], new GridBagConstraints(0, i + 1, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
  }

  public String getTitle()
  {
    // Returned untrimmed and possibly empty.
    return _title.getText();
  }

  public boolean isMenuBarSelected()
  {
    return _menuBar.isSelected();
  }

  public boolean isButtonBarSelected()
  {
    return _buttonBar.isSelected();
  }

  public boolean isStatusBarSelected()
  {
    return _statusBar.isSelected();
  }

  public boolean isAboutBoxSelected()
  {
    return _aboutBox.isSelected();
  }
}
