/*
 * Stores a property whose type is limited to Integer, Boolean or String and whose default value is
 * kept as text, converting that text to the type on request. The static block maps each type's
 * full name to its Class, setType looks names up in that map, and getDefaultValue converts by
 * calling the type's static valueOf(String) through reflection.
 */
package oracle.jdevimpl.vcs.generic.profile;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import oracle.jdevimpl.vcs.generic.util.AbstractIdentifiable;

/**
 *  A typed property with a default value.
 *
 *
 */
public class PropertyInfo
  extends AbstractIdentifiable
{
  /**
   *  @param type      Fully qualified type name.
   */
  public void setType(String type)
  {
    // Keys are full names such as java.lang.Integer, so a short name like Integer is rejected.
    if (!sSupportedTypes.containsKey(type))
    {
      throw new IllegalArgumentException("Unsupported type: " + type);
    }

    _type = (Class)sSupportedTypes.get(type);
  }


  /**
   * @param value  Default value
   */
  public void setDefaultValue(String value)
  {
    _defaultValue = value;
  }


  /**
   *
   * @return defaultValue as object of registered type
   */
  public Object getDefaultValue()
  {
    // A String needs no conversion, so the stored text is returned unchanged; calling this before
    // setType throws NullPointerException.
    if (_type.equals(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))))
    {
      return _defaultValue;
    }

    try
    {
      Method m = _type.getMethod("valueOf", sStringParamType);
      // For Integer with the text "42" this returns the Integer 42; for Boolean, "TRUE" gives true
      // and any other text gives false.
      return m.invoke(null, _defaultValue);
    }
    catch (Exception e)
    {
      // A failed conversion, such as Integer with "abc" or with null text, is printed and the
      // method returns null.
      e.printStackTrace();
    }

    return null;
  }


  private static Class stringClass = null;

  private static Class integerClass = null;

  private static Class booleanClass = null;

  private Class _type;
  private String _defaultValue;
  private static final Map sSupportedTypes = new HashMap(10);
  private static final Class[] sStringParamType = new Class[] {stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))};


  static
  {
    sSupportedTypes.put(
      (integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer"))).getName(), (integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer"))));
    sSupportedTypes.put(
      (booleanClass != null ? booleanClass : (booleanClass = classForName("java.lang.Boolean"))).getName(), (booleanClass != null ? booleanClass : (booleanClass = classForName("java.lang.Boolean"))));
    sSupportedTypes.put(
      (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))).getName(), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))));
  }

  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      // A missing core class is reported as an Error instead of a checked exception, so static
      // setup needs no try block.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
