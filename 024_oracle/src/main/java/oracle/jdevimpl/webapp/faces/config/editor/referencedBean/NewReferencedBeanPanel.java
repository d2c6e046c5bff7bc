/*
 * Collects a name and class in a modal dialog and creates a referenced bean on the faces
 * configuration from them. The static createReferencedBean builds the panel, sets the node from
 * getFacesConfigNode as parent and runs the dialog. initLayout builds the name field and class
 * picker and stores them in the fields the other methods read. The validators veto confirmation
 * while either value is empty or the name repeats.
 */
package oracle.jdevimpl.webapp.faces.config.editor.referencedBean;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.controls.ClassPickerPanel;
import oracle.bali.xml.gui.swing.controls.TrimmedJTextField;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.jdeveloper.faces.model.referencedBean.ReferencedBean;
import oracle.jdevimpl.webapp.faces.config.FacesConfigMetadataResolver;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractNewPanel;

import org.w3c.dom.Node;

/**
 * Dialog for creating a new ReferencedBean
 * element.
 */
public class NewReferencedBeanPanel extends AbstractNewPanel
{
  public NewReferencedBeanPanel()
  {
  }

  public NewReferencedBeanPanel(final JDevXmlContext jdevXmlContext)
  {
    super(jdevXmlContext);
  }


  /**
   * Overrides abstract method from
   * AbstractNewPanel
   * @return the help topic id for the given panel
   */
  protected String getHelpTopicID()
  {
    return "f1_sfconfig_referencedbean_new_html";
  }

  /**
   * Appends referenced-bean-name and then referenced-bean-class, both unconditionally, and returns
   * parentNode itself rather than a new child. No emptiness check is needed here because
   * validateRequiredAttributes vetoes an empty name or class.
   */
  protected Node createNode(Node parentNode)
  {
    String name = _name.getText();
    String className = _class.getClassName();
    String ns = "http://java.sun.com/JSF/Configuration";
    parentNode.appendChild(DomUtils.createNode(parentNode, ns, "referenced-bean-name", name));
    parentNode.appendChild(DomUtils.createNode(parentNode, ns, "referenced-bean-class", className));
    return parentNode;
  }

  /**
   * Returns null unless the dialog is confirmed. On confirmation the bean comes from the
   * configuration's createReferencedBean, using the two values read afresh.
   * ReferencedBeansPanel.addNewItem then adds it to the list inside a transaction.
   */
  public static ReferencedBean createReferencedBean(Component parent,
                                                    FacesConfigEditor fce)
  { 
    NewReferencedBeanPanel np = new NewReferencedBeanPanel(fce.getJDevXmlContext());
    // The parent node is the configuration's node, unlike NewPropertyPanel, which uses a holder's
    // node.
    np.setParentNode(np.getFacesConfigNode());
    if (np.runDialog(parent, np))
    {
      String name = np._name.getText();
      String className = np._class.getClassName();
      return fce.getFacesConfig().createReferencedBean(name, className);
    }
    return null;
  }

  /**
   * Name is checked first, so with both values empty only the name error is raised.
   */
  protected void validateRequiredAttributes(PropertyChangeEvent e) throws PropertyVetoException
  {
    //Check that the name is not empty.
    if ("".equals(_name.getText()))
    {
      String error = getTranslatedString("REFERENCED_BEAN_ERROR_NAME");
      throw new PropertyVetoException(error, e);
    } else if ("".equals(_class.getClassName()))
    {
      String error = getTranslatedString("REFERENCED_BEAN_ERROR_CLASS");
      throw new PropertyVetoException(error, e);
    }
  }


  /**
   * Only the name must be unique among referenced-bean elements; two beans may share a class.
   */
  protected void validateUniqueAttributes(PropertyChangeEvent e)
    throws PropertyVetoException
  {
    checkUnique("referenced-bean", "referenced-bean-name", _name.getText(),
                "REFERENCED_BEAN_ERROR_UNIQUE", e);
  }


  /**
   * Builds one label and field pair for the name and one for the class picker. Each label shows
   * its text without the mnemonic marker and binds the mnemonic key to its target with
   * setLabelFor.
   */
  protected void initLayout()
  {
    //Parent container.
    Container c = UIUtils.createLabelFieldContainer();
    setLayout(new BorderLayout());
    add(BorderLayout.CENTER, c);

    //Name label and field.
    String nameText = getTranslatedString("LABEL_NAME");
    JLabel nameLabel = new JLabel(StringUtils.stripMnemonic(nameText));
    nameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(nameText));
    JTextField nameField = new TrimmedJTextField();
    nameLabel.setLabelFor(nameField);
    //Class label and field.
    String classText = getTranslatedString("LABEL_CLASS");
    JLabel classLabel = new JLabel(StringUtils.stripMnemonic(classText));
    classLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(classText));
    ClassPickerPanel classPicker = new ClassPickerPanel(getProject(),
                                                        FacesConfigMetadataResolver.
                                              getClassName("referenced-bean-class"));
    // The class label targets the picker's label component, not the picker panel.
    classLabel.setLabelFor(classPicker.getLabelComponent());

    //Add the components.
    c.add(nameLabel);
    c.add(nameField);
    c.add(classLabel);
    c.add(classPicker);

    //Store a reference to the new controls for later
    //use.
    _name = nameField;
    _class = classPicker;
  }

  protected String getDialogTitle()
  {
    return getTranslatedString("REFERENCED_BEAN_CREATE");
  }
  
  //
  // Controls
  //
  private JTextField _name;
  private ClassPickerPanel _class;
}
