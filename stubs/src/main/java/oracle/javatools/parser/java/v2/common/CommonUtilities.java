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

  // H64: whether the method's parameter types are exactly these (by name)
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

  // S6-H1: fails an operation the element does not support
  public static void unsupported(String message)
  {
    throw new UnsupportedOperationException(message);
  }

  // S6-H1: fails on a state the caller holds impossible
  public static void panic(String message)
  {
    throw new IllegalStateException(message);
  }
}
