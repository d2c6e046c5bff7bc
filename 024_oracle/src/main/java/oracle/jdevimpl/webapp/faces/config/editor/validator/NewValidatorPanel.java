/*
 * Builds the dialog panel where the user enters a validator id, picks a validator class and may
 * ask for the Java class to be generated. initLayout creates the three controls and stores them in
 * fields that the other methods read, so those fields stay null until it runs. There are two
 * paths. createNode appends validator-id and validator-class children to a given DOM node. The
 * static createValidator runs the dialog itself and asks the editor's faces config for a
 * Validator. On both paths, if class generation throws, an error dialog is shown and null is
 * returned.
 */
package oracle.jdevimpl.webapp.faces.config.editor.validator;

import java.awt.BorderLayout;
import java.awt.Component;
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
import oracle.jdeveloper.faces.model.validator.Validator;
import oracle.jdevimpl.webapp.faces.config.FacesConfigMetadataResolver;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractNewPanel;
import oracle.jdevimpl.webapp.faces.config.editor.util.ClassGenerator;

import org.w3c.dom.Node;

/**
 * Panel used to create new validator nodes.
 */
public class NewValidatorPanel
  extends AbstractNewPanel
{  
  public NewValidatorPanel()
  {
    super();
  }


  public NewValidatorPanel(JDevXmlContext jdevXmlContext)
  {
    super(jdevXmlContext);
  }

  
  protected String getHelpTopicID() 
  {
    return "f1_sfconfig_validatornew_html";
  }  
  
  
  /**
   * Appends both children under the JSF configuration namespace before trying generation, so on a
   * generation failure the children are already on the node even though null is returned.
   */
  protected Node createNode(Node node) 
  {
    String id = _id.getText();
    String className = _class.getClassName(); 
    String ns = "http://java.sun.com/JSF/Configuration";
    node.appendChild(DomUtils.createNode(node, ns, "validator-id", id));
    node.appendChild(DomUtils.createNode(node, ns, "validator-class", 
      className));   
    /*
    * Attempt to generate the class if this was requested
    */
    if (_generate.isSelected())
    {
      try
      {
        // This form passes only the class name and the panel's own project, unlike the call in
        // createValidator.
        ClassGenerator.generateClass(className, getProject());
      }
      catch (Exception ex)
      {
        MessageDialog.error(this, ex.toString(), getDialogTitle(), null);
        // Null tells the caller that no node was produced; the message shown is the exception's
        // toString text.
        return null;        
      }
    }
    return node;
  }
  
  
 /**
  * Create and return a new Validator object. Returns null if the
  * dialog was cancelled or the class could not be generated.
  */ 
  public static Validator createValidator(Component parent, 
                                          FacesConfigEditor configEditor)
  {
    NewValidatorPanel panel = new NewValidatorPanel(configEditor.getJDevXmlContext()); 
    // The faces-config root is set as the parent node before the dialog runs.
    panel.setParentNode(panel.getFacesConfigNode());
    // runDialog returns false when the user does not confirm; nothing is read or generated then.
    if (!panel.runDialog(parent, panel))
      return null;
    String id = panel._id.getText();
    String className = panel._class.getClassName();
    
   /*
    * Attempt to generate the class if this was requested
    */
    if (panel._generate.isSelected())
    {
      try
      {
        // Generation here also passes the validator-class base type from the metadata resolver and
        // uses the editor's project.
        ClassGenerator.generateClass(className, 
                                     FacesConfigMetadataResolver.getClassName("validator-class"), 
                                     configEditor.getProject(), 
                                     true,
                                     null,
                                     false);
      }
      catch (Exception ex)
      {
        MessageDialog.error(parent, ex.toString(), panel.getDialogTitle(), null);
        return null;
      }
    }
    // The Validator is built but not added to the config's list; ValidatorsPanel.addNewItem does
    // that inside a transaction.
    return configEditor.getFacesConfig().createValidator(id, className);
  }
  
  
  /**
   * Checks run in a fixed order, so an empty id is reported before an empty class and only the
   * first problem's message appears.
   */
  protected void validateRequiredAttributes(PropertyChangeEvent event) 
    throws PropertyVetoException 
  {
    String temp;
    if ("".equals(_id.getText()))
    {
      temp = getTranslatedString("VALIDATOR_ERROR_ID");
      throw(new PropertyVetoException(temp, event));
    }

    if ("".equals(_class.getClassName()))
    {
      temp = getTranslatedString("VALIDATOR_ERROR_CLASS");
      throw(new PropertyVetoException(temp, event));
    }
  }  

     
  protected void validateUniqueAttributes(PropertyChangeEvent event) 
    throws PropertyVetoException 
  {      
    // Vetoes an id already held by the validator-id child of another validator element.
    checkUnique("validator", "validator-id", _id.getText(), 
                "VALIDATOR_ERROR_UNIQUE", event);
  }
  
  
  protected void initLayout() 
  {
    // Id and class rows go into a label-field grid in the centre, and the generate checkbox sits
    // below it in the south.
    Container contentPanel = UIUtils.createLabelFieldContainer();
    
    setLayout(new BorderLayout());    
    add(BorderLayout.CENTER, contentPanel);

    String temp = getTranslatedString("LABEL_ID");
    // The mnemonic is taken from the translated string and stripped from the visible label text;
    // the same pattern is used for each control.
    JLabel idLabel = new JLabel(StringUtils.stripMnemonic(temp));
    idLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(temp));
    JTextField id = new TrimmedJTextField( );
    idLabel.setLabelFor(id);

    temp = getTranslatedString("LABEL_CLASS");
    JLabel classLabel = new JLabel(StringUtils.stripMnemonic(temp));
    classLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(temp));
    ClassPickerPanel classPicker  =
      new ClassPickerPanel(getProject(), 
        FacesConfigMetadataResolver.getClassName("validator-class"));
    // The label targets the picker's inner label component, not the picker panel, so the mnemonic
    // reaches the field inside it.
    classLabel.setLabelFor(classPicker.getLabelComponent());

    temp = getTranslatedString("LABEL_GENERATE_JAVA");
    JCheckBox  generateBox = new JCheckBox(StringUtils.stripMnemonic(temp));
    generateBox.setMnemonic(StringUtils.getMnemonicKeyCode(temp));     
    
    contentPanel.add(idLabel);
    contentPanel.add(id);
    contentPanel.add(classLabel);
    contentPanel.add(classPicker);
    add(BorderLayout.SOUTH, generateBox);

    // Controls are stored only after the layout is built; createNode, createValidator and both
    // validation hooks read these fields.
    _id = id;
    _class = classPicker;
    _generate = generateBox;
  }

  
  protected String getDialogTitle()
  {
    return getTranslatedString("VALIDATOR_CREATE");
  }


  private JCheckBox _generate;
  private JTextField _id;
  private ClassPickerPanel _class;

}
