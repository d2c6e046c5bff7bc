package oracle.jdevimpl.webapp.faces.config.editor.managedBean;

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
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.managedBean.ManagedProperty;
import oracle.jdevimpl.webapp.faces.config.FacesConfigMetadataResolver;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractNewPanel;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

/**
 * Editor for new Faces Config managed-property.
 */
public class NewManagedPropertyPanel
  extends AbstractNewPanel
{
  /**
   * Default constructor.
   */
  public NewManagedPropertyPanel()
  {
  }

  /**
   * Constructor taking a JDevXmlContext.
   * @param context the JDevXmlContext instance
   */
  public NewManagedPropertyPanel(JDevXmlContext context)
  {
    // Needs a context because the dialog, project lookups and uniqueness checks all go through it.
    super(context);
  }

  /**
   * Override of AbstractNewPanel's implemenation.
   * @see AbstractNewPanel#getHelpTopicID
   */
  protected String getHelpTopicID()
  {
    return "f1_sfconfig_managedproperty_new_html";
  }  // end of getHelpTopicID()


  /**
   * Create new managed-property DOM Node from panel settings and append
   * as child of parent node.
   * @param node parent
   */
  protected Node createNode(
    Node node)
  {
    // Appends property-name before property-class, matching the element order the dialog is
    // expected to produce.
    String name        = _name.getText();
    String className   = _class.getClassName();
    String ns          = "http://java.sun.com/JSF/Configuration";

    node.appendChild(DomUtils.createNode(node, ns, "property-name", name));
    // property-class is appended only when the class picker is not empty.
    if (!"".equals(className))
      node.appendChild(DomUtils.createNode(node, ns, "property-class", className));

    return node;
  }  // end of createNode()


  /**
   * Override of AbstractNewPanel's implemenation.
   * @see AbstractNewPanel#getDialogTitle
   */
  protected String getDialogTitle()
  {
    return getTranslatedString("NEW_MANAGED_PROPERY_TITLE");
  }  // end of getDialogTitle()


  /**
   * Create a new managed-property.
   *
   * @param parent   parent component for dialog.
   * @param fce      FacesConfigEditor for running dialog.
   * @param bean     the parent managed-bean.
   *
   * @return ManagedProperty instance.
   */
  public static ManagedProperty createManagedProperty(Component parent,
    FacesConfigEditor fce, ManagedBean bean)
  {
    // The new managed-property DOM node goes under the bean's node, so the bean must also be a
    // NodeHolder or this cast fails.
    NewManagedPropertyPanel nmpp = new NewManagedPropertyPanel(
      fce.getJDevXmlContext());
    nmpp.setParentNode(((NodeHolder)bean).getNode());

    // The model object is built from the fields only after the dialog is accepted. A cancelled
    // dialog returns null and leaves the bean unchanged.
    if (nmpp.runDialog(parent, nmpp))
    {
      String name = nmpp._name.getText();
      ManagedProperty mp = bean.createManagedProperty(name);
      String className   = nmpp._class.getClassName();
      // As in createNode, an empty class name sets no property class here.
      if (!"".equals(className))
        mp.setPropertyClass(className);

      return mp;
    }

    return null;
  }  // end of createManagedProperty()




  /**
   * An empty name vetoes the change, so the dialog cannot be accepted without a property name.
   */
  protected void validateRequiredAttributes(PropertyChangeEvent e)
    throws PropertyVetoException
  {
    if ("".equals(_name.getText()))
      throw new PropertyVetoException(
        getTranslatedString("ERROR_MANAGED_PROPERTY_NAME"), e);
  }  // end of validateRequiredAttributes()


  /**
   * Validate uniqueness of property.
   */
  protected void validateUniqueAttributes(PropertyChangeEvent e)
    throws PropertyVetoException
  {
    // Compares the name against the property-name of sibling managed-property elements, so one
    // bean cannot get two properties with the same name.
    checkUnique("managed-property", "property-name", _name.getText(),
      "ERROR_MANAGED_PROPERTY_UNIQUE", e);
  }  // end of validateUniqueAttributes()


  /**
   * Lay out the name and class fields.
   */
  protected void initLayout()
  {
    // Fields are created here and stored last. The validators and createNode read _name and
    // _class, so layout must run before them.
    Container c = UIUtils.createLabelFieldContainer();
    setLayout(new BorderLayout());
    add(BorderLayout.CENTER, c);

    String nameText = getTranslatedString("LABEL_NAME");
    // The translated label carries its own mnemonic marker. It is stripped from the text and used
    // as the key instead.
    JLabel nameLabel = new JLabel(StringUtils.stripMnemonic(nameText));
    nameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(nameText));
    JTextField nameField = new TrimmedJTextField();
    nameLabel.setLabelFor(nameField);

    String classText = getTranslatedString("LABEL_CLASS");
    JLabel classLabel = new JLabel(StringUtils.stripMnemonic(classText));
    classLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(classText));
    // The picker is restricted to the class type that the metadata resolver gives for
    // property-class.
    ClassPickerPanel classPicker = new ClassPickerPanel(getProject(),
      FacesConfigMetadataResolver.getClassName("property-class"));
    classLabel.setLabelFor(classPicker.getLabelComponent());

    c.add(nameLabel);
    c.add(nameField);
    c.add(classLabel);
    c.add(classPicker);

    _name = nameField;
    _class = classPicker;
  }  // end of initLayout()


  // instances
  private JTextField _name;
  private ClassPickerPanel _class;

} // end of class NewManagedPropertyPanel
