package oracle.jdeveloper.audit.service;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the instance of a TypeSafeEnumeration class by name, through its static valueOf(String).
 * A substitution maps a retired name onto the instance that replaced it.
 */
public class TypeSafeEnumerationFactory
{
  /** Makes name, read for an instance of type, stand for the instance named substitute. */
  public static void addSubstitution(Class type, String name, String substitute)
  {
    substitutions.put(type.getName() + '.' + name, substitute);
  }

  /** Returns the instance of type named name, or null. */
  public static TypeSafeEnumeration valueOf(Class type, String name)
  {
    String substitute = (String) substitutions.get(type.getName() + '.' + name);
    if (substitute != null)
      name = substitute;
    try
    {
      Method valueOf = type.getMethod("valueOf", new Class[] { String.class });
      return (TypeSafeEnumeration) valueOf.invoke(null, new Object[] { name });
    }
    catch (Exception e)
    {
      return null;
    }
  }

  private static final Map substitutions = new HashMap();
}
