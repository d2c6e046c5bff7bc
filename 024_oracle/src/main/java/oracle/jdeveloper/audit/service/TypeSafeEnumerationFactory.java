package oracle.jdeveloper.audit.service;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes the instances of a TypeSafeEnumeration class by name (its tag): an instance's
 * tag is its toString, and a tag is read back through the class's static valueOf(String). A
 * substitution maps a retired tag onto the instance that replaced it.
 */
public class TypeSafeEnumerationFactory
{
  /** Makes tag, read for an instance of type, stand for the instance tagged substitute. */
  public static void addSubstitution(Class type, String tag, String substitute)
  {
    substitutions.put(type.getName() + '.' + tag, substitute);
  }

  /** Returns the factory of type's instances (type is initialized, so its substitutions are in). */
  public static TypeSafeEnumerationFactory factory(Class type)
  {
    try
    {
      Class.forName(type.getName(), true, type.getClassLoader());
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
    return new TypeSafeEnumerationFactory(type);
  }

  private TypeSafeEnumerationFactory(Class type)
  {
    this.type = type;
  }

  /** The tags of type's instances: those of its public static final fields of its own type. */
  public String[] getTags()
  {
    java.util.List tags = new java.util.ArrayList();
    java.lang.reflect.Field[] fields = type.getFields();
    for (int i = 0; i < fields.length; i++)
    {
      if (fields[i].getType() == type && java.lang.reflect.Modifier.isStatic(fields[i].getModifiers()))
      {
        try
        {
          String tag = tag(fields[i].get(null));
          if (!tags.contains(tag))
            tags.add(tag);
        }
        catch (IllegalAccessException e)
        {
          throw new IllegalStateException(e);
        }
      }
    }
    return (String[])tags.toArray(new String[tags.size()]);
  }

  /** The label shown for value: its tag's text in the type's bundle (type name + "Bundle"), else the tag. */
  public String label(Object value)
  {
    String tag = tag(value);
    try
    {
      return java.util.ResourceBundle.getBundle(type.getName() + "Bundle").getString(tag);
    }
    catch (java.util.MissingResourceException e)
    {
      return tag;
    }
  }

  public String tag(Object value)
  {
    return value.toString();
  }

  /** Returns the instance tagged tag, or null. */
  public TypeSafeEnumeration value(String tag)
  {
    String substitute = (String)substitutions.get(type.getName() + '.' + tag);
    if (substitute != null)
      tag = substitute;
    try
    {
      Method valueOf = type.getMethod("valueOf", new Class[] { String.class });
      return (TypeSafeEnumeration)valueOf.invoke(null, new Object[] { tag });
    }
    catch (Exception e)
    {
      return null;
    }
  }

  private static final Map substitutions = new HashMap();

  private final Class type;
}
