/*
 * Holds an image button's source, name and value in three labelled text fields, with the source
 * first so it takes the initial focus.
 */
package oracle.jdeveloper.palette.wizard;

import javax.swing.JTextField;

import oracle.ide.Context;

/** An image button's attributes: the image's source, the name and the value. */
public class ImageInputPanel extends FieldsPanel
{
  private final JTextField _src;
  private final JTextField _name;
  private final JTextField _value;

  public ImageInputPanel(Context context)
  {
    _src = addField("Image Source:");
    _name = addField("Name:");
    _value = addField("Value:");
  }

  public String getImageSrc()
  {
    return _src.getText();
  }

  public void setImageSrc(String src)
  {
    _src.setText(src);
  }

  public String getName()
  {
    // Until the constructor assigns _name, as during JPanel's own construction, reads and writes
    // fall back to the component's name.
    return _name == null ? super.getName() : _name.getText();
  }

  public void setName(String name)
  {
    if (_name == null)
      super.setName(name); // while the fields are built
    else
      _name.setText(name);
  }

  public String getValue()
  {
    return _value.getText();
  }

  public void setValue(String value)
  {
    _value.setText(value);
  }
}
