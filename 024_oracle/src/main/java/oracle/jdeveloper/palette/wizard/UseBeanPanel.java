/*
 * Holds a jsp:useBean's id, class, type and bean name in text fields, and its scope in a fixed,
 * non-editable combo box of the four JSP scopes.
 */
package oracle.jdeveloper.palette.wizard;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import oracle.bali.xml.gui.jdev.JDevXmlContext;

/** A jsp:useBean's id, class, type, serialized bean name and scope. */
public class UseBeanPanel extends FieldsPanel
{
  private final JTextField _id;
  private final JTextField _className;
  private final JTextField _type;
  private final JTextField _beanName;
  /**
   * The box is not editable and starts on its first entry, page.
   */
  private final JComboBox _scope = new JComboBox(new String[] { "page", "request", "session", "application" });

  public UseBeanPanel(JDevXmlContext context)
  {
    _id = addField("ID:");
    _className = addField("Class:");
    _type = addField("Type:");
    _beanName = addField("Bean Name:");
    addRow("Scope:", _scope);
  }

  public String getId()
  {
    return _id.getText();
  }

  public void setId(String value)
  {
    _id.setText(value);
  }

  public String getClassName()
  {
    return _className.getText();
  }

  public void setClassName(String value)
  {
    _className.setText(value);
  }

  public String getType()
  {
    return _type.getText();
  }

  public void setType(String value)
  {
    _type.setText(value);
  }

  public String getBeanName()
  {
    return _beanName.getText();
  }

  public void setBeanName(String value)
  {
    _beanName.setText(value);
  }

  /** The scope chosen; page when none is set. */
  public String getScope()
  {
    return (String) _scope.getSelectedItem();
  }

  public void setScope(String scope)
  {
    // Null or empty becomes page; since the box is not editable, a value outside the four, such as
    // global, leaves the current selection unchanged.
    _scope.setSelectedItem(scope == null || scope.length() == 0 ? "page" : scope);
  }

  public JTextField getIdFld()
  {
    // Returns the live field, so text a caller sets on it shows in the panel.
    return _id;
  }
}
