package oracle.jdeveloper.palette.wizard;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

/** A text area's attributes: name, columns, rows, read-only, disabled; the property field (the form bean property a tag of another library is bound to) is shown for those tags only. */
public class TextAreaPanel extends FieldsPanel
{
  private final JTextField _name;
  private final JTextField _columns;
  private final JTextField _rows;
  private final JCheckBox _readOnly;
  private final JCheckBox _disabled;
  private final JTextField _property;

  public TextAreaPanel(boolean htmlNS)
  {
    _name = addField("Name:");
    _columns = addField("Columns:");
    _rows = addField("Rows:");
    _readOnly = addCheckBox("Read Only");
    _disabled = addCheckBox("Disabled");
    _property = htmlNS ? new JTextField() : addField("Property:");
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

  public String getColumns()
  {
    return _columns.getText();
  }

  public void setColumns(String value)
  {
    _columns.setText(value);
  }

  public String getRows()
  {
    return _rows.getText();
  }

  public void setRows(String value)
  {
    _rows.setText(value);
  }

  public boolean isReadOnly()
  {
    return _readOnly.isSelected();
  }

  public void setReadOnly(boolean value)
  {
    _readOnly.setSelected(value);
  }

  public boolean isDisabled()
  {
    return _disabled.isSelected();
  }

  public void setDisable(boolean value)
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
