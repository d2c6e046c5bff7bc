/*
 * Lays out an attribute's name, an editable Java type combo, a default value and two check boxes
 * in a two-column grid. getAttributeInfo reads the fields into a new TlAttribute each time it is
 * called, with trimmed text. The component getters give the code holding the panel access to the
 * name field and the check boxes.
 */
package oracle.jdevimpl.jsp.wizards.taglib;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The add attribute dialog's page: the attribute's name and Java type, its default value, and
 * whether it is required and may be a request-time expression.
 */
final class AttributePnl extends JPanel
{
  /**
   * Suggestions only: the combo is made editable, so any other type name can be typed.
   */
  private static final String[] TYPES =
    { "String", "int", "boolean", "long", "double", "float", "char", "byte", "short", "Object" };

  private final JTextField _nameFld = new JTextField();
  private final JComboBox _typeBox = new JComboBox(TYPES);
  private final JTextField _defaultFld = new JTextField();
  private final JCheckBox _requiredBox = new JCheckBox("Required");
  private final JCheckBox _requestTimeBox = new JCheckBox("Evaluate at Request Time");

  AttributePnl(String attrName)
  {
    super(new GridBagLayout());
    _nameFld.setText(attrName);
    _typeBox.setEditable(true);
    addRow("Attribute Name:", _nameFld);
    addRow("Attribute Type:", _typeBox);
    addRow("Default Value:", _defaultFld);
    // The check boxes sit in column 1 under the fields, with no label. The last one has weighty
    // 1.0, so it takes the spare height and its NORTHWEST anchor keeps the rows at the top.
    add(_requiredBox, new GridBagConstraints(1, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
    add(_requestTimeBox, new GridBagConstraints(1, GridBagConstraints.RELATIVE, 1, 1, 1.0, 1.0,
      GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
  }

  private void addRow(String label, JComponent field)
  {
    JLabel lbl = new JLabel(label);
    lbl.setLabelFor(field);
    // With gridy RELATIVE, each component goes to the next free row of its own column, so a label
    // in column 0 and its field in column 1 share a row.
    add(lbl, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 5), 0, 0));
    add(field, new GridBagConstraints(1, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
  }

  /** The attribute as entered; an empty default value gives a field without an initial value. */
  TlAttribute getAttributeInfo()
  {
    TlAttribute attribute = new TlAttribute();
    attribute.setAttrName(_nameFld.getText().trim());
    // An edited combo may hold typed text rather than one of TYPES; valueOf makes either one a
    // string.
    attribute.setAttrType(String.valueOf(_typeBox.getSelectedItem()).trim());
    String defaultValue = _defaultFld.getText().trim();
    attribute.setDefaultValue(defaultValue.length() == 0 ? null : defaultValue);
    attribute.setRequired(_requiredBox.isSelected());
    attribute.setEvaluateAtRequestTime(_requestTimeBox.isSelected());
    return attribute;
  }

  JTextField getNameFld()
  {
    return _nameFld;
  }

  JCheckBox getRequiredBox()
  {
    return _requiredBox;
  }

  JCheckBox getRequestTimeBox()
  {
    return _requestTimeBox;
  }
}
