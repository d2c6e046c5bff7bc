// Stand-in for the IDE's Java model primitive type (oracle.javatools.parser.java.v2.common.PrimitiveType): the eight primitives and void, looked up by name.
package oracle.javatools.parser.java.v2.common;

import java.util.Arrays;
import java.util.List;

public class PrimitiveType
{
  private static final List<String> NAMES =
    Arrays.asList("boolean", "byte", "char", "short", "int", "long", "float", "double", "void");

  private final String name;

  private PrimitiveType(String name)
  {
    this.name = name;
  }

  /** The primitive type (or void) of that name, or null for any other name. */
  public static PrimitiveType lookupPrimitive(String name)
  {
    return name != null && NAMES.contains(name.trim()) ? new PrimitiveType(name.trim()) : null;
  }

  public String getName()
  {
    return name;
  }
}
