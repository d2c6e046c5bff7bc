package oracle.jdeveloper.palette.wizard;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

/** A file input's attributes: name, size, disabled; the property field (the form bean property a tag of another library is bound to) is shown for those tags only. */
public class FileFieldPanel extends FieldsPanel
{
  private final JTextField _name;
  private final JTextField _size;
  private final JCheckBox _disabled;
  private final JTextField _property;

  public FileFieldPanel(boolean htmlNS)
  {
    _name = addField("Name:");
    _size = addField("Size:");
    _disabled = addCheckBox("Disabled");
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

  public String getSizeNo()
  {
    return _size.getText();
  }

  public void setSizeNo(String value)
  {
    _size.setText(value);
  }

  public boolean isDisabled()
  {
    return _disabled.isSelected();
  }

  public void setDisabled(boolean value)
  {
    _disabled.setSelected(value);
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
