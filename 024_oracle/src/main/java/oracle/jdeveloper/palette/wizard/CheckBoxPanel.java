package oracle.jdeveloper.palette.wizard;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

/** A check box's attributes: name, value, checked; the property field (the form bean property a tag of another library is bound to) is shown for those tags only. */
public class CheckBoxPanel extends FieldsPanel
{
  private final JTextField _name;
  private final JTextField _value;
  private final JCheckBox _checked;
  private final JTextField _property;

  public CheckBoxPanel(boolean htmlNS)
  {
    _name = addField("Name:");
    _value = addField("Value:");
    _checked = addCheckBox("Checked");
    _property = htmlNS ? new JTextField() : addField("Property:");
  }

  public String getName()
  {
    return _name.getText();
  }

  public void setName(String value)
  {
    _name.setText(value);
  }

  public String getValue()
  {
    return _value.getText();
  }

  public void setValue(String value)
  {
    _value.setText(value);
  }

  public boolean isChecked()
  {
    return _checked.isSelected();
  }

  public void setChecked(boolean value)
  {
    _checked.setSelected(value);
  }

  public String getProperty()
  {
    return _property.getText();
  }

  public void setProperty(String value)
  {
    _property.setText(value);
  }
}
