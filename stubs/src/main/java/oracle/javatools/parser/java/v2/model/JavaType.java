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

  /** Whether this is a primitive type (or void). */
  default boolean isPrimitive()
  {
    switch (getRawName())
    {
      case "boolean": case "byte": case "char": case "short": case "int": case "long": case "float": case "double": case "void":
        return true;
      default:
        return false;
    }
  }

  default boolean isArray()
  {
    return getRawName().endsWith("[]");
  }

  /** The element type of an array type (one dimension less), or null. */
  default JavaType getComponentType()
  {
    return isArray() ? new JavaClass(getRawName().substring(0, getRawName().length() - 2)) : null;
  }

  /** The type without its type arguments. */
  default JavaClass getTypeErasure()
  {
    return new JavaClass(getRawName().replaceAll("<.*>", ""));
  }

  /** Its type arguments in order (JavaType); this model records none. */
  default java.util.Collection getActualTypeArguments()
  {
    return java.util.Collections.EMPTY_LIST;
  }

  /** The package of its (erased, element) type, or "" for a primitive or the default package. */
  default String getPackageName()
  {
    String name = getTypeErasure().getRawName();
    if (isPrimitive())
      return "";
    int dot = name.replaceAll("\\[\\]", "").lastIndexOf('.');
    return dot < 0 ? "" : name.substring(0, dot);
  }
}
