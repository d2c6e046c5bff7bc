/*
 * Collects a property's name, class and optional default and suggested values in a modal dialog,
 * and turns them into a new property under a given holder. The static createProperty builds the
 * panel, points it at the holder's node and runs the dialog. initLayout builds the controls and
 * stores them in the fields that every other method reads. The two validate methods veto
 * confirmation while a required value is missing or the name repeats. After confirmation the
 * fields are read again to build the result.
 */
package oracle.jdevimpl.webapp.faces.config.editor.property;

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
import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdevimpl.webapp.faces.config.FacesConfigMetadataResolver;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractNewPanel;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.PropertyHolder;

import org.w3c.dom.Node;

/**
 * Dialog for creating a new Property
 * def.
 */
public class NewPropertyPanel extends AbstractNewPanel
{
  public NewPropertyPanel()
  {
  }

  public NewPropertyPanel(final JDevXmlContext jdevXmlContext)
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
    return "f1_sfconfig_attributenew_html";
  }

  /**
   * Appends child elements in a fixed order: name and class always, then default and suggested
   * values only when their fields are non-empty. It returns parentNode itself, not a new child.
   * With name "size", class "int", default "" and suggested "10", the parent gains property-name,
   * property-class and suggested-value, and no default-value.
   */
  protected Node createNode(Node parentNode)
  {
    String name = _name.getText();
    String className = _class.getClassName();
    String defaultValue = _default.getText();
    String suggested = _suggested.getText();
    String ns = "http://java.sun.com/JSF/Configuration";
    parentNode.appendChild(DomUtils.createNode(parentNode, ns, "property-name", name));
    parentNode.appendChild(DomUtils.createNode(parentNode, ns, "property-class", className));
    if (defaultValue != null && !"".equals(defaultValue))
      parentNode.appendChild(DomUtils.createNode(parentNode, ns, "default-value", defaultValue));
    if (suggested != null && !"".equals(suggested))
      parentNode.appendChild(DomUtils.createNode(parentNode, ns, "suggested-value", suggested));
    return parentNode;
  }

  /**
   * Returns null when the dialog is not confirmed. On confirmation it builds the property through
   * the holder's createProperty rather than createNode. It then sets the default and suggested
   * values only if their text is non-empty, so an empty field leaves the value unset instead of
   * storing an empty string. PropertiesPanel.addNewItem adds the returned property to the holder's
   * list inside a transaction.
   */
  public static Property createProperty(Component parent,
                                        FacesConfigEditor fce,
                                        PropertyHolder holder)
  {
    NewPropertyPanel nap = new NewPropertyPanel(fce.getJDevXmlContext());
   
    // The holder's node becomes the parent node before the dialog runs, so the panel works against
    // this holder rather than against the whole configuration.
    nap.setParentNode(holder.getNode());
    if (nap.runDialog(parent, nap))
    {
      String name = nap._name.getText();
      String className = nap._class.getClassName();
      String defaultValue = nap._default.getText();
      String suggested = nap._suggested.getText();
      Property property = holder.createProperty(name, className);
      if (defaultValue != null && !"".equals(defaultValue))
        property.setDefaultValue(defaultValue);
      if (suggested != null && !"".equals(suggested))
        property.setSuggestedValue(suggested);
      return property;
    }
    return null;
  }

  /**
   * Name is checked before class, so only the first missing value is reported: with both empty,
   * the veto carries only the name error. Each veto wraps the triggering event with a translated
   * message.
   */
  protected void validateRequiredAttributes(PropertyChangeEvent e) throws PropertyVetoException
  {
    //Check that the name is not empty.
    if ("".equals(_name.getText()))
    {
      String error = getTranslatedString("PROPERTY_ERROR_NAME");
      throw new PropertyVetoException(error, e);
    } else if ("".equals(_class.getClassName()))
    {
      String error = getTranslatedString("PROPERTY_ERROR_CLASS");
      throw new PropertyVetoException(error, e);
    }
  }

  /**
   * Uniqueness is judged on the name alone, through the inherited checkUnique against property
   * elements and their property-name children, so the class and optional values may repeat.
   */
  protected void validateUniqueAttributes(PropertyChangeEvent e)
    throws PropertyVetoException
  {
    checkUnique("property", "property-name", _name.getText(), "PROPERTY_ERROR_UNIQUE", e);
  }


  /**
   * Builds four label and field pairs. Each label displays its translated text with the mnemonic
   * marker stripped, while the mnemonic key taken from the same text is bound through setLabelFor
   * to its field.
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
    // The picker is seeded with the class name the metadata resolver gives for property-class. The
    // label is bound to the picker's own label component rather than to the picker panel.
    ClassPickerPanel classPicker = new ClassPickerPanel(getProject(),
                                                        FacesConfigMetadataResolver.getClassName("property-class"));
    classLabel.setLabelFor(classPicker.getLabelComponent());
    //Default label and field.
    String defaultText = getTranslatedString("LABEL_DEFAULT");
    JLabel defaultLabel = new JLabel(StringUtils.stripMnemonic(defaultText));
    defaultLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(defaultText));
    JTextField defaultField = new TrimmedJTextField();
    defaultLabel.setLabelFor(defaultField);
    //Suggested label and field.
    String suggestedText = getTranslatedString("LABEL_SUGGESTED");
    JLabel suggestedLabel = new JLabel(StringUtils.stripMnemonic(suggestedText));
    suggestedLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(suggestedText));
    JTextField suggestedField = new TrimmedJTextField();
    suggestedLabel.setLabelFor(suggestedField);

    //Add the components.
    c.add(nameLabel);
    c.add(nameField);
    c.add(classLabel);
    c.add(classPicker);
    c.add(defaultLabel);
    c.add(defaultField);
    c.add(suggestedLabel);
    c.add(suggestedField);

    //Store a reference to the new controls for later
    //use.
    _name = nameField;
    _class = classPicker;
    _suggested = suggestedField;
    _default = defaultField;
  }


  protected String getDialogTitle()
  {
    return getTranslatedString("PROPERTY_CREATE");
  }
  
  //
  // Controls
  //
  private JTextField _name;
  private JTextField _default;
  private JTextField _suggested;
  /**
   * Class picker, read through getClassName rather than getText, unlike the three text fields.
   */
  private ClassPickerPanel _class;
}
