/*
 * Dialog panel that collects a new attribute's name, class, default value and suggested value,
 * checks them, and turns them into either DOM child elements or an Attribute model object. The
 * static createAttribute method is the entry point: it builds the panel around the holder's node,
 * runs the dialog and, if the dialog is accepted, reads the fields back and asks the holder to
 * create the attribute. initLayout creates and stores the four input components that createNode,
 * createAttribute and the validators read; those fields stay null until it has run. Required and
 * uniqueness checks signal failure by throwing PropertyVetoException with a translated message.
 */
package oracle.jdevimpl.webapp.faces.config.editor.attribute;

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
import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdevimpl.webapp.faces.config.FacesConfigMetadataResolver;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractNewPanel;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AttributeHolder;

import org.w3c.dom.Node;

public class NewAttributePanel extends AbstractNewPanel
{
  // Name TextField
  private JTextField _name;
  // Default TextField
  private JTextField _default;
  // Suggested TextField
  private JTextField _suggested;  
  // Class picker panel
  private ClassPickerPanel _class;

  public NewAttributePanel()
  {
    super();
  }

  /**
   * createAttribute uses this constructor, passing the editor's XML context to the base panel.
   */
  public NewAttributePanel(JDevXmlContext xmlContext)
  {
    super(xmlContext);
  }

  protected String getHelpTopicID()
  {
    return "f1_sfconfig_attributenew_html";
  }

  /**
   * Appends children in a fixed order: name and class always, then default and suggested only when
   * non-empty. For example, name "size", class "java.lang.Integer", default "" and suggested "10"
   * add three children: attribute-name, attribute-class and suggested-value. It returns the parent
   * itself, not a new node.
   */
  protected Node createNode(Node parent)
  {
    String name      = _name.getText();
    String className = _class.getClassName();
    String defaultValue = _default.getText();
    String suggested = _suggested.getText();

    // Every child element is created in this JSF configuration namespace.
    String ns = "http://java.sun.com/JSF/Configuration";
    parent.appendChild(DomUtils.createNode(parent, ns, "attribute-name", name));
    parent.appendChild(DomUtils.createNode(parent, ns, "attribute-class", 
      className));
    // A null or empty default value means the default-value element is left out.
    if (defaultValue != null && !"".equals(defaultValue))
      parent.appendChild(DomUtils.createNode(parent, ns, "default-value", 
        defaultValue));
    if (suggested != null && !"".equals(suggested))
      parent.appendChild(DomUtils.createNode(parent, ns, "suggested-value", 
        suggested));

    return parent;
  }

  static public Attribute createAttribute(Component parent,
                                          FacesConfigEditor fce,
                                          AttributeHolder holder)
  {
    NewAttributePanel nap = new NewAttributePanel(fce.getJDevXmlContext());
    // The holder's node becomes the panel's parent node before the dialog runs.
    nap.setParentNode(holder.getNode());
    // A false result means the dialog was not accepted, so null is returned and the holder is left
    // unchanged.
    if (nap.runDialog(parent, nap))
    {
      String name      = nap._name.getText();
      String className = nap._class.getClassName();
      String defaultValue = nap._default.getText();
      String suggested = nap._suggested.getText();

      // The holder builds the attribute from name and class; the optional values follow the same
      // non-empty rule as createNode.
      Attribute attribute = holder.createAttribute(name, className);
      if (defaultValue != null && !"".equals(defaultValue))
        attribute.setDefaultValue(defaultValue);
      if (suggested != null && !"".equals(suggested))
        attribute.setSuggestedValue(suggested);
      return attribute;
    }   

    return null;
  }

  /**
   * Name is checked before class, so if both are empty only the name error is reported.
   */
  protected void validateRequiredAttributes(PropertyChangeEvent e)
    throws PropertyVetoException
  {
    // requires attribute-name
    if ("".equals(_name.getText()))
    {
      String error = getTranslatedString("ATTRIBUTE_ERROR_NAME");
      throw new PropertyVetoException(error, e);
    }
    // requires attribute-class
    if ("".equals(_class.getClassName()))
    {
      String error = getTranslatedString("ATTRIBUTE_ERROR_CLASS");
      throw new PropertyVetoException(error, e);
    }
  }

  protected void validateUniqueAttributes(PropertyChangeEvent e)
    throws PropertyVetoException
  {
    // requires unique attribute-name
    checkUnique("attribute", 
                "attribute-name", 
                _name.getText(),
                "ATTRIBUTE_ERROR_UNIQUE", 
                e);
  }

  protected void initLayout()
  {
    // The container takes components in label, field pairs, so the add order below decides the row
    // layout.
    Container c = UIUtils.createLabelFieldContainer();
    setLayout(new BorderLayout());
    add(BorderLayout.CENTER, c);

    String nameText       = getTranslatedString("LABEL_NAME");
    // The translated text carries a mnemonic marker: it is stripped for the shown label and its
    // key code becomes the label's mnemonic.
    JLabel nameLabel      = new JLabel(StringUtils.stripMnemonic(nameText));
    nameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(nameText));
    JTextField nameField  = new TrimmedJTextField();
    nameLabel.setLabelFor(nameField);

    String classText      = getTranslatedString("LABEL_CLASS");
    JLabel classLabel     = new JLabel(StringUtils.stripMnemonic(classText));
    classLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(classText));
    // The picker is built for the current project and the class name resolved for
    // "attribute-class".
    ClassPickerPanel classPicker = new ClassPickerPanel(
      getProject(), FacesConfigMetadataResolver.getClassName("attribute-class"));
    // The label points at the picker's own label component rather than the picker panel, so the
    // mnemonic focuses that component.
    classLabel.setLabelFor(classPicker.getLabelComponent());

    String defaultText      = getTranslatedString("LABEL_DEFAULT");
    JLabel defaultLabel     = new JLabel(StringUtils.stripMnemonic(defaultText));
    defaultLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(defaultText));
    JTextField defaultField = new TrimmedJTextField();
    defaultLabel.setLabelFor(defaultField);

    String suggestedText      = getTranslatedString("LABEL_SUGGESTED");
    JLabel suggestedLabel     = new JLabel(StringUtils.stripMnemonic(suggestedText));
    suggestedLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(suggestedText));
    JTextField suggestedField = new TrimmedJTextField();
    suggestedLabel.setLabelFor(suggestedField);

    c.add(nameLabel);
    c.add(nameField);
    c.add(classLabel);
    c.add(classPicker);
    c.add(defaultLabel);
    c.add(defaultField);
    c.add(suggestedLabel);
    c.add(suggestedField);
    // Stored only after every component is added; the other methods read input through these
    // fields.
    _name = nameField;
    _class = classPicker;
    _suggested = suggestedField;
    _default = defaultField;
  }

  protected String getDialogTitle()
  {
    return getTranslatedString("ATTRIBUTE_CREATE");
  }
}
