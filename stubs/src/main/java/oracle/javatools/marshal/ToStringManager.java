// Stand-in for the IDE's string converters (oracle.javatools.marshal.ToStringManager): classes with static supportedClass(), toString(T) and fromString(String) convert values of a type to text and back.
package oracle.javatools.marshal;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ToStringManager
{
  private static final Map<Class, Class> converters = new HashMap<Class, Class>();

  public static void registerCustomConverter(Class converter)
  {
    try
    {
      converters.put((Class) converter.getMethod("supportedClass").invoke(null), converter);
    }
    catch (Exception e)
    {
      throw new IllegalArgumentException(converter.getName(), e);
    }
  }

  /** The text of value, by the converter registered for its class (else its toString). */
  public static String toString(Object value) throws Exception
  {
    for (Map.Entry<Class, Class> entry : converters.entrySet())
      if (entry.getKey().isInstance(value))
        for (Method method : entry.getValue().getMethods())
          if (method.getName().equals("toString") && method.getParameterCount() == 1)
            return (String) method.invoke(null, value);
    return String.valueOf(value);
  }

  /** The value of type read from text by the converter registered for type, or null. */
  public static Object fromString(Class type, String text) throws Exception
  {
    Class converter = converters.get(type);
    return converter == null ? null : converter.getMethod("fromString", String.class).invoke(null, text);
  }
}
