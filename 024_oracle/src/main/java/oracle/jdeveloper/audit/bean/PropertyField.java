package oracle.jdeveloper.audit.bean;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * The editor of one property value of a bean: a component showing the value, of the property's
 * type, labelled with the property's label.
 */
public abstract class PropertyField
{
  public abstract Component getComponent();

  /** The value the component now shows; an exception if its text is no value of the type. */
  public abstract Object getValue() throws Exception;

  public abstract void setValue(Object value);

  public Class getType()
  {
    return type;
  }

  public void setType(Class type)
  {
    this.type = type;
  }

  public String getLabelText()
  {
    return labelText;
  }

  public void setLabelText(String labelText)
  {
    this.labelText = labelText;
  }

  /** Shows why the value entered could not be taken. */
  public void handleException(Throwable exception)
  {
    JOptionPane.showMessageDialog(getComponent(), String.valueOf(exception.getMessage()),
                                  getLabelText(), JOptionPane.WARNING_MESSAGE);
  }

  private Class type;
  private String labelText;
}
