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
}
