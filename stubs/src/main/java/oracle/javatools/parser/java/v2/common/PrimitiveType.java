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
    this.primCode = "null".equals(name) ? 8 : "void".equals(name) ? 9 : NAMES.indexOf(name);
  }

  // the primitives by code (0 boolean, 1 byte, 2 char, 3 short, 4 int, 5 long, 6 float, 7 double), then the type of null
  /** Its code: its index in PRIMITIVE_objects. */
  public final int primCode;

  public static final PrimitiveType[] PRIMITIVE_objects = {
    new PrimitiveType("boolean"), new PrimitiveType("byte"), new PrimitiveType("char"), new PrimitiveType("short"),
    new PrimitiveType("int"), new PrimitiveType("long"), new PrimitiveType("float"), new PrimitiveType("double"),
    new PrimitiveType("null") };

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
