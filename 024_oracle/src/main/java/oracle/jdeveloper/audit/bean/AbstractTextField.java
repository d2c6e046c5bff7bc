package oracle.jdeveloper.audit.bean;

import java.awt.Component;

import javax.swing.JTextField;

/**
 * A field editing a value as text; its value is the text (subclasses convert it).
 */
public abstract class AbstractTextField extends PropertyField
{
  public Component getComponent()
  {
    return text;
  }

  public Object getValue()
  {
    return text.getText();
  }

  public void setValue(Object value)
  {
    text.setText((String)value);
  }

  private final JTextField text = new JTextField();
}
