/*
 * Dialog panel for entering a new component's type and class, with an option to generate a Java
 * class extending UIComponentBase. createComponent is the entry point: it builds the panel on the
 * editor's context, sets the faces-config node as parent, runs the dialog, and on OK generates the
 * class if requested before asking the FacesConfig to create the component. The validation hooks
 * reject an empty type or class and a type already used by another component. createNode instead
 * writes the type and class as child elements directly into a DOM parent.
 */
package oracle.jdevimpl.webapp.faces.config.editor.component;

import java.awt.BorderLayout;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.controls.ClassPickerPanel;
import oracle.bali.xml.gui.swing.controls.TrimmedJTextField;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdevimpl.webapp.faces.config.FacesConfigMetadataResolver;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractNewPanel;
import oracle.jdevimpl.webapp.faces.config.editor.util.ClassGenerator;

import org.w3c.dom.Node;

public class NewComponentPanel extends AbstractNewPanel
{

  public NewComponentPanel()
  {
    super();
  }
  public NewComponentPanel(JDevXmlContext context)
  {
    super(context);
  }

  @Override
  protected String getHelpTopicID()
  {
    return "f1_sfconfig_component_new_html";
  }

  @Override
  protected Node createNode(Node parent)
  {
    // These fields exist only after initLayout has run.
    String type = _type.getText();
    String clazz = _class.getClassName();
    String namespace = "http://java.sun.com/JSF/Configuration"; //JSF 1.0 NS

    // The type child is appended before the class child, and both are in the hard-coded JSF 1.0
    // namespace.
    parent.appendChild(DomUtils.createNode(parent, namespace, "component-type",
                                           type));
    parent.appendChild(DomUtils.createNode(parent, namespace, "component-class",
                                           clazz));

    // If generation fails, an error dialog is shown and null is returned, but the two child
    // elements appended above stay on the parent.
    if (_generate.isSelected())
    {
      try
      {
        ClassGenerator.generateClass(clazz,
                                     "javax.faces.component.UIComponentBase",
                                     getProject());
      }
      catch (Exception e)
      {
        MessageDialog.error(this, e.toString(), getDialogTitle(), null);
        return null;
      }
    }

    return parent;
  }

  @Override
  protected void validateRequiredAttributes(PropertyChangeEvent evt)
                                            throws PropertyVetoException
  {
    // The type is checked before the class, so when both are empty only the type error is
    // reported.
    if ("".equals(_type.getText()))
    {
      throw new PropertyVetoException(getTranslatedString("ERROR_COMPONENT_TYPE"),
                                      evt);
    }
    else if ("".equals(_class.getClassName()))
    {
      throw new PropertyVetoException(getTranslatedString("ERROR_COMPONENT_CLASS"),
                                      evt);
    }
  }

  @Override
  protected void validateUniqueAttributes(PropertyChangeEvent evt)
                                          throws PropertyVetoException
  {
    // A duplicate is judged on the component-type child of component elements and vetoed with the
    // ERROR_COMPONENT_UNIQUE message.
    checkUnique("component", "component-type", _type.getText(),
                "ERROR_COMPONENT_UNIQUE", evt);
  }

  @Override
  protected String getDialogTitle()
  {
    return getTranslatedString("NEW_COMPONENT_TITLE");
  }

  /**
   * Create a new {@link Component} from the FacesConfig within
   * <code>fce</code> if the user completes the interaction.
   *
   * @param parent {@link java.awt.Component} to parent the dialog
   * @param fce the FacesConfigEditor whose FacesConfig creates the component
   *
   * @return the new {@link Component}, or null if the user cancelled or
   *         the class could not be generated
   */
  public static Component createComponent(java.awt.Component parent,
                                          FacesConfigEditor fce)
  {
    NewComponentPanel ncp = new NewComponentPanel(fce.getJDevXmlContext());

    ncp.setParentNode(ncp.getFacesConfigNode());

    // The panel serves as both the dialog owner argument and its content; a false result means
    // cancel, and null is returned.
    if (ncp.runDialog(parent, ncp))
    {
      String type = ncp._type.getText();
      String clazz = ncp._class.getClassName();

      // The class is generated before the model component is created, so a generation failure
      // returns null with nothing created.
      if (ncp._generate.isSelected())
      {
        try
        {
          ClassGenerator.generateClass(clazz,
                                       "javax.faces.component.UIComponentBase",
                                       fce.getProject());
        }
        catch (Exception e)
        {
          MessageDialog.error(parent, e.toString(), ncp.getDialogTitle(), null);
          return null;
        }
      }

      // This only creates the component; ComponentsPanel.addNewItem is what adds it to the
      // components list.
      return fce.getFacesConfig().createComponent(type, clazz);
    }

    return null;
  }

  @Override
  protected void initLayout()
  {
    Container c = UIUtils.createLabelFieldContainer();

    setLayout(new BorderLayout(5, 5));
    add(BorderLayout.CENTER, c);

    String nameText = getTranslatedString("LABEL_TYPE");
    // The mnemonic marker is stripped from the displayed text, and its key code is set separately.
    JLabel nameLabel = new JLabel(StringUtils.stripMnemonic(nameText));
    nameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(nameText));

    JTextField nameField = new TrimmedJTextField();
    nameLabel.setLabelFor(nameField);

    String classText = getTranslatedString("LABEL_CLASS");
    JLabel classLabel = new JLabel(StringUtils.stripMnemonic(classText));
    classLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(classText));

    // The picker is configured with the class name the metadata resolver gives for
    // "component-class".
    ClassPickerPanel classPicker =
      new ClassPickerPanel(getProject(),
                           FacesConfigMetadataResolver.getClassName("component-class"));
    classLabel.setLabelFor(classPicker.getLabelComponent());

    String generateLabel = getTranslatedString("LABEL_GENERATE_JAVA");
    JCheckBox box = new JCheckBox(StringUtils.stripMnemonic(generateLabel));

    box.setMnemonic(StringUtils.getMnemonicKeyCode(generateLabel));

    c.add(nameLabel);
    c.add(nameField);
    c.add(classLabel);
    c.add(classPicker);
    // The generate checkbox sits below the label/field container rather than inside it.
    add(BorderLayout.SOUTH, box);

    // These fields are read later by createNode, by the validation hooks and by createComponent.
    _type = nameField;
    _class = classPicker;
    _generate = box;
  }

  private JTextField      _type;
  private ClassPickerPanel _class;
  private JCheckBox       _generate;

}
