package oracle.jdeveloper.palette.wizard;

import javax.swing.JTextField;

/** A name and a value: a button's (submit, reset, button) or a JSP parameter's. */
public class SubmitPanel extends FieldsPanel
{
  private final JTextField _name;
  private final JTextField _value;

  public SubmitPanel()
  {
    _name = addField("Name:");
    _value = addField("Value:");
  }

  public String getName()
  {
    return _name == null ? super.getName() : _name.getText();
  }

  public void setName(String value)
  {
    if (_name == null)
      super.setName(value); // while the fields are built
    else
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

  public JTextField getNameField()
  {
    return _name;
  }

  public JTextField getValueField()
  {
    return _value;
  }
}
