/*
 * Classifies a managed bean class, or the type of one of its properties, as a Map, a List or
 * anything else by introspecting project classes through JavaManager. Both getBeanType methods
 * cache results in a map supplied by the caller. The property variant keys on a qualified name of
 * class and property and stores the Integer type. The class variant keys on the class name and
 * stores the runtime Map or List class or a private marker object. The property variant recurses
 * into the class variant with the same map, so one map holds both kinds of entries.
 */
package oracle.jdevimpl.webapp.faces.config.editor.managedBean;

import java.util.Map;

import oracle.bali.share.util.IntegerUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.webapp.faces.backingfile.introspection.DesigntimeIntrospectionUtils;
import oracle.jdevimpl.webapp.faces.backingfile.introspection.PropertyDescriptor;

public class ManagedBeanUtils
{
    public static final int TYPE_MAP = 1;
    public static final int TYPE_LIST = 2;
    public static final int TYPE_OTHER = 3;

    public static int getBeanType(Project project, Map map, String managedBeanClass, String property)
    {
      // A missing class or property gives TYPE_OTHER without touching the cache.
      if((property == null) || (managedBeanClass == null))
      {
        // we can't find it... assume it's Other
        return TYPE_OTHER;
      }

      // results are cached per class and property name
      Object keyVal =  QualifiedName.getQualifiedName(managedBeanClass, property);
      Object o = map.get(keyVal);
      if (o == null)
      {
        JavaManager manager = JavaManager.getJavaManager(project);
        JavaClass cls = manager.getClass(managedBeanClass);
        if (cls != null)
        {
          PropertyDescriptor[] pd = DesigntimeIntrospectionUtils.getPropertyDescriptors(cls, manager);

          // A null descriptor array counts as zero properties.
          int len = (pd == null) ? 0 : pd.length;
          for (int i=0; i < len; i++)
          {
            PropertyDescriptor d = pd[i];
            if (property.equals(d.getName()))
            {
              // The property's declared type is classified by the class overload, which also
              // caches under that type name in the same map.
              int result = getBeanType(project, map, d.getPropertyType().getQualifiedName());
              o = IntegerUtils.getInteger(result);
              break;
            }
          }
        }
        
        // property not found: treat it as Other
        if (o == null)
        {
          o = IntegerUtils.getInteger(TYPE_OTHER);
        }
        // store it
        map.put(keyVal, o);
      }

      return ((Integer)o).intValue();
    }

    public static int getBeanType(Project project, Map map, String managedBeanClass)
    {
        Object o;
    
        // A null class name goes straight to the marker, so nothing is looked up or cached.
        if (managedBeanClass == null)
          o = _DUMMY;
        else
          o = map.get(managedBeanClass);

        if (o == null)
        {
            // ok! we've got to do the hard work
            JavaManager manager = JavaManager.getJavaManager(project);
            JavaClass cls       = manager.getClass(managedBeanClass);
            
            if (cls != null)
            {
                // Map is checked first, so a class assignable to both Map and List counts as a
                // map.
                if (_getMapClass(project).isAssignableFrom(cls))
                  o = (mapClass != null ? mapClass : (mapClass = classForName("java.util.Map")));
                else if (_getListClass(project).isAssignableFrom(cls))
                  o = (listClass != null ? listClass : (listClass = classForName("java.util.List")));
            }
            
            if (o == null)
            {
              // the object is a bean... time to assign the dummy value
              o = _DUMMY;
            }

            // Unresolvable classes are cached too, as the marker, so later calls skip the lookup.
            map.put(managedBeanClass, o);
        }
        
        // Identity against the lazily loaded runtime classes maps the cached value to a type
        // constant, and the marker falls through to TYPE_OTHER. Example: java.util.HashMap is
        // assignable to Map, so Map.class is cached and TYPE_MAP is returned.
        if (o == (mapClass != null ? mapClass : (mapClass = classForName("java.util.Map"))))
            return TYPE_MAP;
        else if (o == (listClass != null ? listClass : (listClass = classForName("java.util.List"))))
            return TYPE_LIST;
        else
            return TYPE_OTHER;
    }

    private final static JavaClass _getListClass(Project project)
    {
      // Resolved through the first caller's project and then reused for every later project; a
      // null result is looked up again on the next call.
      if (_sListClass == null)
      {
        JavaManager manager = JavaManager.getJavaManager(project);
        _sListClass = manager.getClass("java.util.List");
      }
      
      return _sListClass;
    }

    private final static JavaClass _getMapClass(Project project)
    {
      if (_sMapClass == null)
      {
        JavaManager manager = JavaManager.getJavaManager(project);
        _sMapClass = manager.getClass("java.util.Map");
      }
      
      return _sMapClass;
    }

    private ManagedBeanUtils()
    {
    }

    /**
     * Turns a missing runtime class into an Error, so callers need not handle a checked exception.
     */
    static Class classForName(String name)
    {
        Class clazz;
        try
        {
            clazz = Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return clazz;
    }
    
    /**
     * Marker for classes that are neither a Map nor a List, or that could not be found.
     */
    private static final Object _DUMMY = new Object();
    private static Class mapClass;
    private static Class listClass;

    private static JavaClass _sListClass;
    private static JavaClass _sMapClass;
}
