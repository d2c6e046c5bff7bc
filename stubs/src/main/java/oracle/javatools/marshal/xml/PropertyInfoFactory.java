// Stand-in for the IDE's XML marshalling library: makes the property infos of one bean class.
package oracle.javatools.marshal.xml;

public class PropertyInfoFactory
{
  private final Class _beanClass;

  public PropertyInfoFactory(Class beanClass)
  {
    _beanClass = beanClass;
  }

  /** The property (get/set{propertyName}, a string) is the attribute xmlName. */
  public PropertyInfo newAttr(String xmlName, String propertyName)
  {
    return new PropertyInfo(_beanClass, xmlName, propertyName, true);
  }

  /** The property (a bean or an array of beans) is held by the child elements xmlName. */
  public PropertyInfo newElem(String xmlName, String propertyName)
  {
    return new PropertyInfo(_beanClass, xmlName, propertyName, false);
  }
}
