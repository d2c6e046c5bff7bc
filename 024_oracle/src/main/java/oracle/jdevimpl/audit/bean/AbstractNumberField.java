package oracle.jdevimpl.audit.bean;

import oracle.jdeveloper.audit.bean.AbstractTextField;

/**
 * Text field for a number property. The value is kept as a string and converted through valueOf,
 * so one subclass serves both a primitive and its wrapper type.
 */
public abstract class AbstractNumberField
  extends AbstractTextField
{
  /**
   * Constructs an AbstractNumberField.
   */
  public AbstractNumberField()
  {
    super();
  }
  
  /**
   * Get an object representing the given string.
   * @param str the string to be converted.
   * @return the string converted into an object.
   */
  protected abstract Object valueOf(String str);
  
  /**
   * Get the current value of this field as an object.
   * @return a Number object built using valueOf().
   * @see valueOf(java.lang.String)
   */
  public Object getValue()
  {
    String str = (String)super.getValue();
    // Empty text means "no value". Only a wrapper type can hold null; a primitive still goes
    // through valueOf, so parsing fails there and null is never returned.
    if (str == null || "".equals(str))
    {
      if ( getType().isPrimitive())
      {
        return valueOf(str);
      }
      else
      {
        return null;
      }
    }
    else
    {
      return valueOf(str);
    }
  }
  
  /**
   * Sets the current value of this field.
   * @param o the new value for this field.
   */
  public void setValue(Object o)
  {
    String str;
    if (o == null)
    {
      // A primitive property cannot take null, so it is rejected here rather than stored as empty
      // text.
      if ( getType().isPrimitive())
      {
        throw new NullPointerException();
      }
      else
      {
        str = "";
      }
    }
    else
    {
      str = o.toString();
    }
    super.setValue(str);
  }
}
