package oracle.jdevimpl.audit.bean;

import java.awt.Component;

import javax.swing.JCheckBox;

import oracle.jdeveloper.audit.bean.PropertyField;

/**
 * A field editing a boolean value with a check box.
 */
public class BooleanField extends PropertyField
{
  public Component getComponent()
  {
    return box;
  }

  public Object getValue()
  {
    return Boolean.valueOf(box.isSelected());
  }

  public void setValue(Object value)
  {
    box.setSelected(Boolean.TRUE.equals(value));
  }

  private final JCheckBox box = new JCheckBox();
}
