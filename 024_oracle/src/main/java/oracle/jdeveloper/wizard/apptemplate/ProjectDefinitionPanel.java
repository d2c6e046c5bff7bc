/*
 * A form for entering a project template name and its project name, built on DefinitionPanel,
 * which supplies the dialog and the required-field handling. Both fields are marked required. The
 * project name is given a .jpr ending when its field loses focus and again after the dialog
 * returns, so callers read a suffixed name even if focus never left the field. Getters trim the
 * text, while setters write it unchanged.
 */
package oracle.jdeveloper.wizard.apptemplate;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.resource.CommandArb;

/**
 * Panel used for
 * specifying the template name and
 * its corresponding project.
 */
final class ProjectDefinitionPanel
  extends DefinitionPanel
  implements FocusListener
{
  /**
   * Help topic id returned by getHelpID.
   */
  private static final String HELP_ID =
    "f1_idednewprojecttemplate_html";

  private GridBagLayout _layout;
  private JLabel _nameLabel;
  private JTextField _nameTextField;
  private JLabel _projectNameLabel;
  private JTextField _projectNameTextField;

  /**
   * Creates the layout and widgets; the constructor calls this before touching any of them.
   */
  void initFields()
  {
    _layout = new GridBagLayout();
    _nameLabel = new JLabel();
    _nameTextField = new JTextField();
    _projectNameLabel = new JLabel();
    _projectNameTextField = new JTextField();
  }

  public ProjectDefinitionPanel()
  {
    initFields();

    // Only the project name field is watched, because only it gets the .jpr ending.
    _projectNameTextField.addFocusListener(this);

    // Both fields are registered with the base class as required.
    requireTextComponent(_nameTextField);
    requireTextComponent(_projectNameTextField);

    ResourceUtils.resLabel(_nameLabel, _nameTextField, CommandArb.getString(CommandArb.EDIT_TEMPLATES_PROJECT_TEMPLATE_NAME_LABEL));
    ResourceUtils.resLabel(_projectNameLabel, _projectNameTextField, CommandArb.getString(CommandArb.EDIT_TEMPLATES_PROJECT_NAME_LABEL));

    setLayout(_layout);

    // One column with each label above its field; the 10-pixel top inset separates the second pair
    // from the first.
    add(_nameLabel,
        new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                               GridBagConstraints.LINE_START,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(0, 0, 2, 0), 0, 0));
    add(_nameTextField,
        new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                               GridBagConstraints.LINE_START,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(0, 0, 0, 0), 0, 0));
    add(_projectNameLabel,
        new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                               GridBagConstraints.LINE_START,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(10, 0, 2, 0), 0, 0));
    add(_projectNameTextField,
        new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0,
                               GridBagConstraints.LINE_START,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(0, 0, 0, 0), 0, 0));
  }

  /**
   * Applies the suffix after the dialog returns, whatever the result, and then passes that result
   * on.
   */
  boolean showDialog(Component parent)
  {
    boolean ret = super.showDialog(parent);
    ensureProjectSuffix();
    return ret;
  }

  String getTitle()
  {
    return CommandArb.getString(CommandArb.EDIT_TEMPLATES_NEW_PROJECT_TITLE);
  }

  JTextField getNameTextField()
  {
    return _nameTextField;
  }

  /**
   * Initial focus goes to the template name field.
   */
  Component getDefaultFocusComponent()
  {
    return getNameTextField();
  }

  String getHelpID()
  {
    return HELP_ID;
  }

  // ---------------------------------------------------------------------
  //   FocusListener implementation
  // ---------------------------------------------------------------------

  public void focusLost(FocusEvent event)
  {
    // Only the project name field triggers the suffix.
    Object source = event.getSource();

    if (source == _projectNameTextField)
    {
      ensureProjectSuffix();
    }
  }

  /**
   * Does nothing, but the FocusListener interface requires it.
   */
  public void focusGained(FocusEvent event)
  {
  }

  /**
   * Trimmed; blank input gives an empty string.
   */
  String getTemplateName()
  {
    return _nameTextField.getText().trim();
  }

  void setTemplateName(String templateName)
  {
    _nameTextField.setText(templateName);
  }

  String getProjectName()
  {
    return _projectNameTextField.getText().trim();
  }

  void setProjectName(String projectName)
  {
    _projectNameTextField.setText(projectName);
  }

  /**
   * Skips empty names, so a blank field gets no suffix added. The field is taken out of the
   * required set while its text is replaced through NewApplicationDialog.ensureSuffix with .jpr,
   * then put back.
   */
  private void ensureProjectSuffix()
  {
    String projectName = getProjectName();
    if(ModelUtil.hasLength(projectName))
    {
      unrequireTextComponent(_projectNameTextField);
      setProjectName(NewApplicationDialog.ensureSuffix(projectName, ".jpr"));
      requireTextComponent(_projectNameTextField);
    }
  }
}
