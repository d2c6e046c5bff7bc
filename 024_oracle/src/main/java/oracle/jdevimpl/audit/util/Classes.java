/*
 * Translates between wrapper classes and primitive types, and turns source-style type names into
 * JVM descriptors. The eight wrapper Class objects are looked up by name on first use and kept in
 * static fields. getPrimitiveType and getWrapperType share these fields, so whichever runs first
 * fills a field for the other. Both lookups return null when the argument is outside the eight
 * pairs.
 */
package oracle.jdevimpl.audit.util;

public class Classes
{
  private Classes() {}

  public static Class getPrimitiveType(Class type)
  {
    Class test;
    
    // Each step reads the cached field into a local, loads the class only when the field is still
    // null, then compares by identity.
    test = booleanClass;
    if (test == null)
    {
      booleanClass = test = classForName("java.lang.Boolean");
    }

    if (type == test)
      return Boolean.TYPE;
       
    test = byteClass;
    if (test == null)
    {
      byteClass = test = classForName("java.lang.Byte");
    }

    if (type == test)
      return Byte.TYPE;
    
    test = shortClass;
    if (test == null)
    {
      shortClass = test = classForName("java.lang.Short");
    }

    if (type == test)
      return Short.TYPE;
    
    test = charClass;
    if (test == null)
    {
      charClass = test = classForName("java.lang.Character");
    }

    if (type == test)
      return Character.TYPE;

    test = integerClass;
    if (test == null)
    {
      integerClass = test = classForName("java.lang.Integer");
    }

    if (type == test)
      return Integer.TYPE;
    
    test = longClass;
    if (test == null)
    {
      longClass = test = classForName("java.lang.Long");
    }

    if (type == test)
      return Long.TYPE;

    test = floatClass;
    if (test == null)
    {
      floatClass = test = classForName("java.lang.Float");
    }

    if (type == test)
      return Float.TYPE;

    test = doubleClass;
    if (test == null)
    {
      doubleClass = test = classForName("java.lang.Double");
    }

    if (type == test)
      return Double.TYPE;

    // Anything that is not one of the eight wrappers gives null, including a primitive class or
    // Void.
    return null;
  }

  public static Class getWrapperType(Class type)
    {
      Class wrap;
      
      // Reference types return null here, before any wrapper class is loaded.
      if (!type.isPrimitive())
        return null;
      
      if (type == Boolean.TYPE)
      {
        wrap = booleanClass;
        if (wrap == null)
        {
          booleanClass = wrap = classForName("java.lang.Boolean");
        }
        return wrap;
      }
       
      if (type == Byte.TYPE)
      {
        wrap = byteClass;
        if (wrap == null)
        {
          byteClass = wrap = classForName("java.lang.Byte");
        }
        return wrap;
      }
       
      if (type == Short.TYPE)
      {
        wrap = shortClass;
        if (wrap == null)
        {
          shortClass = wrap = classForName("java.lang.Short");
        }
        return wrap;
      }
       
      if (type == Character.TYPE)
      {
        wrap = charClass;
        if (wrap == null)
        {
          charClass = wrap = classForName("java.lang.Character");
        }
        return wrap;
      }
     
      if (type == Integer.TYPE)
      {
        wrap = integerClass;
        if (wrap == null)
        {
          integerClass = wrap = classForName("java.lang.Integer");
        }
        return wrap;
      }
     
      if (type == Long.TYPE)
      {
        wrap = longClass;
        if (wrap == null)
        {
          longClass = wrap = classForName("java.lang.Long");
        }
        return wrap;
      }
     
      if (type == Float.TYPE)
      {
        wrap = floatClass;
        if (wrap == null)
        {
          floatClass = wrap = classForName("java.lang.Float");
        }
        return wrap;
      }
     
      if (type == Double.TYPE)
      {
        wrap = doubleClass;
        if (wrap == null)
        {
          doubleClass = wrap = classForName("java.lang.Double");
        }
        return wrap;
      }

      // void passes the isPrimitive check but matches no branch, so Void.TYPE also yields null.
      return null;
    }

  /**
   * Convert a Java source method signature into a Java method descriptor.
   */
  public static String getMethodDescriptor(String name, 
                                           String returnType, 
                                           String[] parameterTypes)
  {
    // The method name is kept in front of the descriptor. Name "f", return type "int" and
    // parameters {"int", "java.lang.String"} give "f(ILjava/lang/String;)I".
    StringBuffer buffer = new StringBuffer(name);
    buffer.append('(');
    for (int i = 0; i < parameterTypes.length; i++)
      buffer.append(getTypeDescriptor(parameterTypes[i]));
    buffer.append(')');
    buffer.append(getTypeDescriptor(returnType));
    return buffer.toString();
  }

  /**
   * Convert a Java language type specifier (such as "int", "boolean",
   * "java.lang.String", or "char[]") into a Java type descriptor
   * (suitable for use in a Java method descriptor).
   */
  public static String getTypeDescriptor(String type)
  {
    // Array type.
    if (type.endsWith("[]"))
      return '[' + getTypeDescriptor(type.substring(0, type.length() - 2));
    // Primitives and other built-in types.
    if (type.equals("boolean"))
      return "Z";
    if (type.equals("byte"))
      return "B";
    if (type.equals("char"))
      return "C";
    if (type.equals("double"))
      return "D";
    if (type.equals("float"))
      return "F";
    if (type.equals("int"))
      return "I";
    if (type.equals("long"))
      return "J";
    if (type.equals("short"))
      return "S";
    if (type.equals("void"))
      return "V";
    // Any name not matched above is taken as a class name, with dots turned into slashes. Array
    // suffixes are stripped one "[]" per recursion, so "java.lang.String[][]" gives
    // "[[Ljava/lang/String;".
    return 'L' + type.replace('.', '/') + ';';
  }

  /**
   * Wraps the checked ClassNotFoundException in the unchecked NoClassDefFoundError, so the lookups
   * need no throws clause.
   */
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException error)
    {
      throw new NoClassDefFoundError(error.getMessage());
    }
  }

  /**
   * Each field stays null until its wrapper is first looked up by either method, and after that it
   * holds that Class.
   */
  private static Class booleanClass;
  private static Class byteClass;
  private static Class shortClass;
  private static Class charClass;
  private static Class integerClass;
  private static Class longClass;
  private static Class floatClass;
  private static Class doubleClass;
}
