// Stand-in for the IDE's XML marshalling library: how one bean property maps to XML (an attribute, or child elements holding beans).
package oracle.javatools.marshal.xml;

import java.lang.reflect.Method;

public class PropertyInfo
{
  private final Class _beanClass;
  private final String _xmlName;
  private final String _propertyName;
  private final boolean _attribute;

  PropertyInfo(Class beanClass, String xmlName, String propertyName, boolean attribute)
  {
    _beanClass = beanClass;
    _xmlName = xmlName;
    _propertyName = propertyName;
    _attribute = attribute;
  }

  /** The name of the attribute or of the child elements. */
  public String getXmlName()
  {
    return _xmlName;
  }

  /** An attribute holds a string; otherwise child elements hold beans (one, or an array of them). */
  public boolean isAttribute()
  {
    return _attribute;
  }

  /** The property's type: that of its getter get{propertyName}. */
  public Class getPropertyType()
  {
    return getter().getReturnType();
  }

  public Object getValue(Object bean)
  {
    try
    {
      return getter().invoke(bean);
    }
    catch (Exception e)
    {
      throw new IllegalStateException(_beanClass.getName() + "." + _propertyName, e);
    }
  }

  public void setValue(Object bean, Object value)
  {
    try
    {
      _beanClass.getMethod("set" + _propertyName, new Class[] { getPropertyType() }).invoke(bean, value);
    }
    catch (Exception e)
    {
      throw new IllegalStateException(_beanClass.getName() + "." + _propertyName, e);
    }
  }

  private Method getter()
  {
    try
    {
      return _beanClass.getMethod("get" + _propertyName);
    }
    catch (NoSuchMethodException e)
    {
      throw new IllegalStateException(_beanClass.getName() + ".get" + _propertyName, e);
    }
  }
}
