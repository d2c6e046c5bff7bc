package oracle.jdevimpl.audit.bean;

import java.awt.Component;

import javax.swing.JLabel;

import oracle.jdeveloper.audit.bean.PropertyField;

/**
 * A property field that complains about an exception.
 */
public class ExceptionField
  extends PropertyField
{
  /**
   * Construct a <code>ExceptionField</code>.
   * @param e the exception to be displayed in the field.
   */
  public ExceptionField(Throwable e)
  {
    super();
    this.exception = e;
    // getMessage may be null, which leaves the label and tooltip empty.
    String text = e.getMessage();
    component = new JLabel(text);
    component.setToolTipText(text);
  }
  
  public Component getComponent()
  {
    return component;
  }
  
  /**
   * There is nothing to edit: the value is always null and setValue ignores its argument.
   */
  public Object getValue()
    throws Exception
  {
    return null;
  }
  
  public void setValue(Object v)
  {
    
  }

  public String toString()
  {
    return getClass().getName() + " " + exception;
  }
  
  private Throwable exception;
  private JLabel component;
}
