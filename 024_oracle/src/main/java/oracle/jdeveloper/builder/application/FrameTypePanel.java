/*
 * A panel offering three mutually exclusive frame choices, a text field for the class name of an
 * existing frame, and a check box for centering. Every radio button action and every
 * setSelectedChoice call runs _update, which enables the text field only for "Existing" and the
 * check box for any choice but "None", both only while the panel itself is enabled. doValidation
 * checks the name only when "Existing" is chosen.
 */
package oracle.jdeveloper.builder.application;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.ide.model.Project;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.java.legacy.JotNames;

/**
 * The application builder's options: which frame the application opens
 * ("None", a new "Empty" frame made by the frame builder, or an "Existing"
 * frame class named here) and whether it is centered on the screen.
 */
public class FrameTypePanel extends JPanel
{
  /**
   * CHOICES and LABELS are parallel: index i gives the tag getSelectedChoice returns and the text
   * of the button in row i.
   */
  private static final String[] CHOICES = { "None", "Empty", "Existing" };
  private static final String[] LABELS = { "No Frame", "New Empty Frame", "Existing Frame:" };

  private final JRadioButton[] _choices = new JRadioButton[CHOICES.length];
  private final JTextField _existing = new JTextField(20);
  private final JCheckBox _center = new JCheckBox("Center Frame on Screen");
  private Project _project;

  public FrameTypePanel()
  {
    super(new GridBagLayout());
    Insets insets = new Insets(0, 0, 5, 8);
    ButtonGroup group = new ButtonGroup();
    // One listener serves all three buttons, so the enabled state of the field and check box
    // follows every change of choice.
    ActionListener update = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        _update();
      }
    };
    for (int i = 0; i < CHOICES.length; i++)
    {
      _choices[i] = new JRadioButton(LABELS[i]);
      _choices[i].addActionListener(update);
      group.add(_choices[i]);
      add(_choices[i], new GridBagConstraints(0, i, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    }
    // The field sits in row 2 beside "Existing Frame:", with weightx 1 and horizontal fill so it
    // takes the spare width.
    add(_existing, new GridBagConstraints(1, 2, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(_center, new GridBagConstraints(0, 3, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    // Selecting "None" also runs _update, so the field and check box start disabled.
    setSelectedChoice("None");
  }

  public void setProject(Project project)
  {
    _project = project;
  }

  public Project getProject()
  {
    return _project;
  }

  /**
   * "None", "Empty" or "Existing".
   */
  public String getSelectedChoice()
  {
    for (int i = 0; i < CHOICES.length; i++)
      if (_choices[i].isSelected())
        return CHOICES[i];
    // Reached only when no button is selected.
    return null;
  }

  public void setSelectedChoice(String choice)
  {
    // A choice matching none of CHOICES selects nothing and keeps the current selection, though
    // _update still runs.
    for (int i = 0; i < CHOICES.length; i++)
      if (CHOICES[i].equals(choice))
        _choices[i].setSelected(true);
    _update();
  }

  public String getExistingFrameName()
  {
    String name = _existing.getText().trim();
    // Blank or whitespace-only text counts as no name.
    return (name.length() > 0) ? name : null;
  }

  public boolean isCenter()
  {
    return _center.isSelected();
  }

  public void setCenter(boolean center)
  {
    _center.setSelected(center);
  }

  /**
   * An existing frame must be named by a (qualified) class name; the user is
   * told otherwise.
   */
  public boolean doValidation()
  {
    if (!"Existing".equals(getSelectedChoice()))
      return true;
    String name = getExistingFrameName();
    boolean valid = name != null;
    if (valid)
    {
      // The limit of -1 keeps empty parts, so "a..B" gives "a", "", "B" and the empty part is
      // checked like any other.
      String[] parts = name.split("\\.", -1);
      for (int i = 0; i < parts.length && valid; i++)
        valid = JotNames.isValidIdentifier(parts[i]);
    }
    if (!valid)
      MessageDialog.error(this, "Enter the class name of the existing frame.", "Application", null);
    return valid;
  }

  private void _update()
  {
    boolean existing = "Existing".equals(getSelectedChoice());
    // ANDing with isEnabled keeps the controls disabled while the panel is disabled, but it is
    // read only when _update runs.
    _existing.setEnabled(existing && isEnabled());
    _center.setEnabled(!"None".equals(getSelectedChoice()) && isEnabled());
  }
}
