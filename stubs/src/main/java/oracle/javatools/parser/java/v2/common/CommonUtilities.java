// Stand-in for the IDE's Java model helpers: the model types of the primitive types.
package oracle.javatools.parser.java.v2.common;

import java.lang.reflect.Modifier;

import oracle.javatools.parser.java.v2.model.CompiledJavaClass;
import oracle.javatools.parser.java.v2.model.JavaClass;

public final class CommonUtilities
{
  private CommonUtilities()
  {
  }

  /** The type of a primitive ("int", "void", ...). */
  public static JavaClass getPrimitiveType(String name)
  {
    return new CompiledJavaClass(name, Modifier.PUBLIC | Modifier.FINAL | Modifier.ABSTRACT, null);
  }

  // whether the method's parameter types are exactly these (by name)
  public static boolean matchMethod(oracle.javatools.parser.java.v2.model.JavaMethod method,
                                    oracle.javatools.parser.java.v2.model.JavaType[] types)
  {
    oracle.javatools.parser.java.v2.model.JavaType[] params = method.getParameterTypes();
    if (params == null || types == null || params.length != types.length)
      return false;
    for (int i = 0; i < params.length; i++)
      if (params[i] == null || types[i] == null || !params[i].getRawName().equals(types[i].getRawName()))
        return false;
    return true;
  }

  // the provider's language level (3 for Java 5, with boxing and generics), and array types
  /** The Java level the provider reads sources at: the stand-in reads every source at the running VM's level. */
  public static int provider2jdkVersion(oracle.javatools.parser.java.v2.JavaProvider provider)
  {
    return Runtime.version().feature() - 2;
  }

  /** The array type of dims dimensions of element. */
  public static oracle.javatools.parser.java.v2.model.JavaType createArrayType(oracle.javatools.parser.java.v2.JavaProvider provider,
                                                                               oracle.javatools.parser.java.v2.model.JavaType element, int dims)
  {
    StringBuilder name = new StringBuilder(element.getRawName());
    for (int i = 0; i < dims; i++)
      name.append("[]");
    return new CompiledJavaClass(name.toString());
  }

  // fails an operation the element does not support
  public static void unsupported(String message)
  {
    throw new UnsupportedOperationException(message);
  }

  // fails on a state the caller holds impossible
  public static void panic(String message)
  {
    throw new IllegalStateException(message);
  }
}
