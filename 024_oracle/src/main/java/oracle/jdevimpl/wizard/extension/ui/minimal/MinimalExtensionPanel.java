/*
 * Builds a two-row form of labels and text fields, prefilled from the Model, and returns the typed
 * text unchanged. It writes nothing back to the model, so a caller must read getClassName and
 * getPackage and store the values itself.
 */
package oracle.jdevimpl.wizard.extension.ui.minimal;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.jdevimpl.wizard.extension.model.Model;

/**
 * The minimal extension's page: the add-in class's name and package, starting from the model's.
 */
public class MinimalExtensionPanel extends JPanel
{
  final JTextField classField = new JTextField(25);
  final JTextField packageField = new JTextField(25);

  public MinimalExtensionPanel(Model model)
  {
    super(new GridBagLayout());
    // An empty class name in the model falls back to Addin1, so the field never starts blank; the
    // package is copied as is, including blank for the default package.
    classField.setText(model.getClassName().length() > 0 ? model.getClassName() : "Addin1");
    packageField.setText(model.getPackageName());
    // Column 0 holds labels that do not stretch, with 8 pixels on their right; column 1 fields
    // take all extra width and fill horizontally; each row leaves 5 pixels below.
    add(new JLabel("Class Name:"), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                          GridBagConstraints.NONE, new Insets(0, 0, 5, 8), 0, 0));
    add(classField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    add(new JLabel("Package:"), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                       GridBagConstraints.NONE, new Insets(0, 0, 5, 8), 0, 0));
    add(packageField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                             GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
  }

  public Component getInitialFocusComponent()
  {
    return classField;
  }

  /**
   * Returns the raw field text, untrimmed; Model.setClassName trims it when the value is stored.
   */
  public String getClassName()
  {
    return classField.getText();
  }

  public String getPackage()
  {
    return packageField.getText();
  }
}
