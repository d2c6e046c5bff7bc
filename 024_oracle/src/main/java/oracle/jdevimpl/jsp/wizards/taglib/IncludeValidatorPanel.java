/*
 * Shows a check box that enables or disables a validator class field and a description field. Call
 * validatePage before finish: finish writes the class text without checking it. When the box is
 * unchecked, validatePage accepts and finish leaves the tag library unchanged.
 */
package oracle.jdevimpl.jsp.wizards.taglib;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdeveloper.xml.j2ee.tld.Validator;

/**
 * The validator page of the tag library wizard: optionally the class that validates the pages
 * using the library (a TagLibraryValidator), with a description.
 */
final class IncludeValidatorPanel extends JPanel implements ItemListener
{
  private final Context _context;
  private final JCheckBox _includeBox = new JCheckBox("Include Validator Class");
  private final JTextField _classFld = new JTextField();
  private final JTextField _descriptionFld = new JTextField();

  IncludeValidatorPanel(Context context)
  {
    super(new GridBagLayout());
    _context = context;
    // The check box spans both columns. Each label is in column 0 and its field in column 1.
    add(_includeBox, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
    add(new JLabel("Validator Class:"), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 5), 0, 0));
    add(_classFld, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    add(new JLabel("Description:"), new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 5), 0, 0));
    // weighty 1.0 on the last row takes the spare height, and NORTHWEST keeps the rows at the top.
    add(_descriptionFld, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    _includeBox.addItemListener(this);
    // Sets the starting enabled state: the box starts unchecked, so both fields start disabled.
    // The handler never reads its event, so null is acceptable here.
    itemStateChanged(null);
  }

  public void itemStateChanged(ItemEvent e)
  {
    _classFld.setEnabled(_includeBox.isSelected());
    _descriptionFld.setEnabled(_includeBox.isSelected());
  }

  /** A validator, when included, needs a valid class name. */
  boolean validatePage()
  {
    // The class name is trimmed here just as finish trims it, so the text that is checked is the
    // text that is written.
    if (_includeBox.isSelected() && !JotNames.isValidClassName(_classFld.getText().trim()))
    {
      JOptionPane.showMessageDialog(this, "Enter a valid validator class name.", "Validator",
                                    JOptionPane.ERROR_MESSAGE);
      return false;
    }
    return true;
  }

  /** Writes the validator, when included, into the tag library. */
  void finish(Taglib taglib)
  {
    if (!_includeBox.isSelected())
    {
      return;
    }
    // A new validator is created and attached to the tag library before its class and description
    // are filled in.
    Validator validator = taglib.createValidator();
    taglib.setValidator(validator);
    validator.setValidatorClass(_classFld.getText().trim());
    validator.setDescription(ModelUtil.nullifyIfEmpty(_descriptionFld.getText().trim()));
  }
}
