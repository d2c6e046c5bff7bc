package oracle.jdevimpl.java.insight;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.util.filter.JavaFilter;

/**
 * Keeps what a case label may name: a static final field of an integral type (or String), an enum
 * constant, and the classes that may hold them.
 */
final class IntConstantFilter implements JavaFilter
{
  public boolean accepts(JavaElement item)
  {
    if (item instanceof JavaClass)
      return true;
    if (!(item instanceof JavaField))
      return false;
    JavaField field = (JavaField) item;
    if (field.isEnumConstant())
      return true;
    JavaType type = field.getResolvedType();
    String name = type != null ? type.getQualifiedName() : "";
    return field.isStatic() && field.isFinal()
      && (name.equals("int") || name.equals("short") || name.equals("char") || name.equals("byte") || name.equals("java.lang.String"));
  }
}
