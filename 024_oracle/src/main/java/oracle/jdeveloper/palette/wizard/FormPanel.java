/*
 * Gathers a form's name, action, method and encoding type in one FieldsPanel column; callers fill
 * it through the setters and read the widgets' current text back through the getters.
 */
package oracle.jdeveloper.palette.wizard;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import oracle.ide.Context;

/** A form's attributes: name, action (chosen among the page's possible targets or typed), method and encoding type. */
public class FormPanel extends FieldsPanel
{
  private final JTextField _name;
  private final JComboBox _action = new JComboBox();
  /**
   * Starts on the empty entry; being editable, it also keeps any method the user types.
   */
  private final JComboBox _method = new JComboBox(new String[] { "", "get", "post" });
  private final JComboBox _encType =
    new JComboBox(new String[] { "", "application/x-www-form-urlencoded", "multipart/form-data", "text/plain" });

  public FormPanel(Context context)
  {
    _name = addField("Name:");
    _action.setEditable(true);
    _method.setEditable(true);
    _encType.setEditable(true);
    addRow("Action:", _action);
    addRow("Method:", _method);
    addRow("Encoding Type:", _encType);
  }

  /** The action targets offered. */
  public void setActionsModel(ComboBoxModel model)
  {
    // Saving and restoring the choice keeps a typed or chosen action across a new list of targets.
    Object action = _action.getSelectedItem();
    _action.setModel(model);
    _action.setSelectedItem(action);
  }

  public void setFormName(String name)
  {
    _name.setText(name);
  }

  public String getName()
  {
    // _name is still null while JPanel's constructor runs, so the component's own name is returned
    // then.
    return _name == null ? super.getName() : _name.getText();
  }

  public void setAction(String action)
  {
    _action.setSelectedItem(action);
  }

  public String getAction()
  {
    return text(_action);
  }

  public void setMethod(String method)
  {
    _method.setSelectedItem(method);
  }

  public String getMethod()
  {
    return text(_method);
  }

  public void setEnctype(String encType)
  {
    _encType.setSelectedItem(encType);
  }

  public String getEncType()
  {
    return text(_encType);
  }

  /** The text chosen or typed in an editable combo box. */
  private static String text(JComboBox box)
  {
    // Typed text stays in an editable box's editor until it is committed, so the editor is read
    // instead of the selection.
    Object item = box.isEditable() ? box.getEditor().getItem() : box.getSelectedItem();
    return item == null ? null : item.toString();
  }
}
