/*
 * Chooses and creates the editing field for a bean property type. A static map from property
 * classes to field classes is consulted first; array types and TypeSafeEnumeration subtypes are
 * resolved by rule and then cached in that same map. The chosen class is instantiated anew on each
 * call, and the map is the only shared state.
 */
package oracle.jdevimpl.audit.bean;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.bean.PropertyField;
import oracle.jdeveloper.audit.service.TypeSafeEnumeration;

/**
 * A factory class for the field writers registered so far.
 */
public class BeanFieldFactory
{
  private static Map registry;
  
  static
  {
    // Boxed and primitive forms, such as Integer.class and Integer.TYPE, map to one field class,
    // so the field itself must decide whether null is allowed from its type.
    registry = new HashMap();
    registry.put(Boolean.class, BooleanField.class);
    registry.put(Boolean.TYPE, BooleanField.class);
    registry.put(String.class, StringField.class);
    registry.put(Byte.class, ByteField.class);
    registry.put(Byte.TYPE, ByteField.class);
    registry.put(Short.class, ShortField.class);
    registry.put(Short.TYPE, ShortField.class);
    registry.put(Integer.class, IntegerField.class);
    registry.put(Integer.TYPE, IntegerField.class);
    registry.put(Long.class, LongField.class);
    registry.put(Long.TYPE, LongField.class);
    registry.put(Float.class, FloatField.class);
    registry.put(Float.TYPE, FloatField.class);
    registry.put(Double.class, DoubleField.class);
    registry.put(Double.TYPE, DoubleField.class);
    registry.put(Pattern.class, PatternField.class);
  }
  
  /**
   * Get the property writer for the given type.
   * @param type a non-null type of a property to be edited by a field.
   * @return a <code>PropertyField</code> for the given type, 
   *         or <code>null</code>.
   */
  public static PropertyField getField(Class type)
  {
    Class clazz = (Class)registry.get(type);
    // Arrays are tested before the lookup result is used, so any array type yields ArrayField even
    // if the map held something else for it.
    if (type.isArray())
    {
      clazz = ArrayField.class;
      registry.put(type, clazz);
    }
    else if (clazz == null)
    {
      if (TypeSafeEnumeration.class.isAssignableFrom(type))
      {
        clazz = TypeSafeEnumerationField.class;
        registry.put(type, clazz);
      }
      else
      {
        LOG.trace("no field found for {0}", type);
        return null;
      }
    }
    LOG.trace("found field {0} for {1}", clazz, type);
    
    PropertyField field;
    try
    {
      // Reflection needs a public no-argument constructor; a construction failure comes back as an
      // ExceptionField showing its message rather than as a thrown exception.
      field = (PropertyField)clazz.newInstance();
    }
    catch ( Exception ex)
    {
      field = new ExceptionField(ex);
    }
    LOG.trace("returning field {0}", field);
    return field;
    
  }
  
  private static final Log LOG = new Log("field");
}
