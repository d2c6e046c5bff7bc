// The dialog of Introduce Field on a method's parameter: the field's
// type (the parameter's, editable) and name (suggested from the parameter's name, checked as the other introduce
// dialogs check a field's name).
package oracle.jdevimpl.refactoring.oprs.introduce;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.dialogs.BaseDialog;
import oracle.jdevimpl.refactoring.dialogs.CopyableInteger;
import oracle.jdevimpl.refactoring.util.JotNaming;
import oracle.jdevimpl.refactoring.util.NameValidation;

final class IntroduceFieldFromParamDialog extends BaseDialog
{
  public static final String PREFERENCE_KEY = "INTRODUCE_FIELD_PREFS";

  private final SourceFormalParameter _parameter;
  private final boolean _constant;
  private final JTextField _typeField = new JTextField(30);
  private final JTextField _nameField = new JTextField(30);
  /**
   * A single space keeps the label at a text line's height before any message is set.
   */
  private final JLabel _messageLabel = new JLabel(" ");

  IntroduceFieldFromParamDialog(Context context, SourceFormalParameter parameter, boolean constant)
  {
    super(PREFERENCE_KEY, context);
    _parameter = parameter;
    _constant = constant;
    // The name is in row 0 and the type in row 1; the message spans both columns in row 2, and
    // only the text-field column stretches.
    setLayout(new GridBagLayout());
    Insets insets = new Insets(2, 2, 2, 2);
    add(new JLabel(RefactoringArb.getString(61)), new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    add(_nameField, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(new JLabel(RefactoringArb.getString(60)), new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    add(_typeField, new GridBagConstraints(1, 1, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(_messageLabel, new GridBagConstraints(0, 2, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    // Registering the label is what lets setMessage in updateOKButton display the validation text.
    setMessageLabel(_messageLabel);
    // A parameter with no source type gets java.lang.Object as the suggested type.
    _typeField.setText(parameter.getSourceType() == null ? "java.lang.Object" : parameter.getSourceType().getName());
    String name = parameter.getName();
    // The constant or the field formatter turns the parameter's name into the suggestion.
    _nameField.setText(_constant ? JotNaming.CONSTANT_FORMATER.toString(name) : JotNaming.FIELD_FORMATER.toString(name));
    updateOnChanges(_nameField);
    updateOnChanges(_typeField);
  }

  public String getFieldType()
  {
    // Trimming makes a type of only spaces count as empty, which keeps OK disabled.
    return _typeField.getText().trim();
  }

  public String getFieldName()
  {
    return _nameField.getText().trim();
  }

  protected String getTitle()
  {
    return _constant ? RefactoringArb.getString(59) : RefactoringArb.getString(58);
  }

  protected int getDefaultPreferences()
  {
    return 0;
  }

  protected JComponent getDefaultFocusedComponent()
  {
    return _nameField;
  }

  /**
   * There are no settings to record.
   */
  protected void updateSettings(CopyableInteger settings)
  {
  }

  /** OK needs a type and a field name the class can take. */
  protected void updateOKButton()
  {
    // The name is validated against the parameter, as a constant when the dialog is for one. The
    // message is shown whether or not it is valid.
    NameValidation validation = NameValidation.validateFieldName(getFieldName(), _constant, _parameter);
    setMessage(validation.getMessage(), validation.isValid());
    // The type is checked only for being non-empty.
    setOKButtonEnabled(validation.isValid() && getFieldType().length() > 0);
  }
}
