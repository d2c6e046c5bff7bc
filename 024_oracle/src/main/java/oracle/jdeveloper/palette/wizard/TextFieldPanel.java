package oracle.jdeveloper.palette.wizard;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

/** A text or password input's attributes: name, value, maximum length, size, read-only; the property field (the form bean property a tag of another library is bound to) is shown for those tags only. */
public class TextFieldPanel extends FieldsPanel
{
  private final JTextField _name;
  private final JTextField _value;
  private final JTextField _maxLength;
  private final JTextField _size;
  private final JCheckBox _readOnly;
  private final JTextField _property;

  public TextFieldPanel(boolean htmlNS)
  {
    _name = addField("Name:");
    _value = addField("Value:");
    _maxLength = addField("Max Length:");
    _size = addField("Size:");
    _readOnly = addCheckBox("Read Only");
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

  public String getMaxLength()
  {
    return _maxLength.getText();
  }

  public void setMax(String value)
  {
    _maxLength.setText(value);
  }

  public String getFieldSize()
  {
    return _size.getText();
  }

  public void setSizeLength(String value)
  {
    _size.setText(value);
  }

  public boolean isReadOnly()
  {
    return _readOnly.isSelected();
  }

  public void setIsReadOnly(boolean value)
  {
    _readOnly.setSelected(value);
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
