// Stand-in for the IDE's Java model conversions (oracle.javatools.parser.java.v2.util.Conversions): subtyping between model types.
package oracle.javatools.parser.java.v2.util;

import oracle.javatools.parser.java.v2.model.JavaType;

public final class Conversions
{
  private Conversions()
  {
  }

  /** Whether type is superType or a subtype of it (a class, interface or array type). */
  public static boolean inheritsFrom(JavaType type, JavaType superType)
  {
    return type != null && superType != null && superType.isAssignableFrom(type);
  }
}
