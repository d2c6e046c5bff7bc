package oracle.jdevimpl.audit.bean;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.jdeveloper.audit.bean.DynamicBean;
import oracle.jdeveloper.audit.bean.PropertyAdapter;

/**
 * Static methods to dynamically introspect a bean.
 * @see PropertyAdapter
 */
public class DynamicBeanIntrospector
{
  /**
   * @return a list of property adapters for the given JavaBean,
   *            except the ones introspected from the Object class.
   * @param bean the JavaBean to introspect.
   * @see getProperties(java.lang.Object, java.lang.Class)
   * @throws IntrospectionException if an execption occurs during introspection.
   */
  public static Collection getProperties ( Object bean)
    throws IntrospectionException
  {
    return getProperties(bean, Object.class);
  }

  /**
   * @return a list of property adapters for the given JavaBean,
   *         except the ones introspected from the stop class.
   * @param bean the JavaBean to introspect.
   * @param stop the class up to which not to include properties.
   * @throws IntrospectionException if an exception occurs during introspection.
   */
  public static Collection getProperties ( Object bean, Class stop)
    throws IntrospectionException
  {
    // bean must be non-null; its runtime class is introspected, not a declared type.
    DynamicBean asDynamic = (bean instanceof DynamicBean) ? 
                            (DynamicBean)bean : null;
    return getProperties(bean.getClass(), stop, asDynamic);
  }
  
  /**
   * @return the list of property adapters for the given class,
   *         except the ones introspected from the stop class.
   * @param clazz the class to introspect.
   * @param stop the class up to which not to include properties.
   * @param asDynamic an optional DynamicBean used to dynamically
   *        get additional properties.
   * @throws IntrospectionException if an exception occurs during introspection.
   */
  public static Collection getProperties ( Class clazz, Class stop,
                                           DynamicBean asDynamic)
    throws IntrospectionException
  {
    // Dynamic properties are collected first so their names can shadow static ones below.
    List props = new ArrayList();
    Set names;

    // Add all dynamic properties:
    if (asDynamic != null)
    {
      names = asDynamic.propertyNames();
      for (Iterator i = names.iterator(); i.hasNext();)
      {
        String name = (String)i.next();
        PropertyAdapter prop = new DynamicPropertyAdapter(name, 
                               asDynamic.getPropertyType(name));
        props.add(prop);
      }
    }
    else
    {
      names = Collections.EMPTY_SET;
    }
    
    // Add all static properties:
    PropertyDescriptor[] props2 = Introspector.getBeanInfo
                    (clazz, stop).getPropertyDescriptors();
    for ( int i = 0; i < props2.length; i++)
    {
      PropertyDescriptor prop2 = props2[ i];
      String name = prop2.getName();
      if (names.contains(name))
      {
        // Yes we have a name conflict between dynamic and non-dynamic
        // properties. Only use the dynamic property then!
      }
      else
      {
        Method read = prop2.getReadMethod();
        // Only properties with both a getter and a setter become adapters. Read-only or write-only
        // properties are left out.
        if (read != null)
        {
          Method write = prop2.getWriteMethod();
          if (write != null)
          {
            PropertyAdapter prop = 
              new StaticPropertyAdapter(name, prop2.getPropertyType(),
                                        read, write);
            props.add(prop);
          }
        }
      }
    }
    // Sorted by name through the adapters' compareTo, so dynamic and static properties come out
    // interleaved in one order. Dynamic names never repeat a static one here.
    Collections.sort(props);
    return props;
  }
}
