// Stand-in for the IDE's Java model type: a type by its raw (fully qualified) name.
package oracle.javatools.parser.java.v2.model;

public interface JavaType
{
  String getRawName();

  /** The fully qualified name. */
  default String getQualifiedName()
  {
    return getRawName();
  }

  /** The type's name. */
  default String getName()
  {
    return getRawName();
  }

  /** Whether the type is an array type. */
  default boolean isArray()
  {
    return getRawName().endsWith("[]");
  }
}
