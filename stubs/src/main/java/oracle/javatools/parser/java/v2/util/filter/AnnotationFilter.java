// Stand-in for the IDE's Java model filter (oracle.javatools.parser.java.v2.util.filter.AnnotationFilter): keeps the annotation types that may annotate a member or a kind of declaration.
package oracle.javatools.parser.java.v2.util.filter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceMethod;

public class AnnotationFilter implements JavaFilter
{
  /** The element type annotated, or null for any. */
  private final ElementType target;

  /** Any annotation type. */
  public AnnotationFilter()
  {
    target = null;
  }

  /** The annotation types that may annotate member. */
  public AnnotationFilter(SourceMember member)
  {
    SourceElement e = (SourceElement) member;
    target = e instanceof SourceClass ? ElementType.TYPE : e instanceof SourceMethod
      ? (((SourceMethod) e).isConstructor() ? ElementType.CONSTRUCTOR : ElementType.METHOD) : ElementType.FIELD;
  }

  /** The annotation types that may annotate a declaration of that symbol kind (12 package, 13 parameter, 17/18 local variable, 21 annotation type). */
  public AnnotationFilter(int symbolKind)
  {
    switch (symbolKind)
    {
      case 12:
        target = ElementType.PACKAGE;
        break;
      case 13:
        target = ElementType.PARAMETER;
        break;
      case 21:
        target = ElementType.ANNOTATION_TYPE;
        break;
      default:
        target = ElementType.LOCAL_VARIABLE;
    }
  }

  public boolean accepts(JavaElement item)
  {
    if (!(item instanceof JavaClass))
      return false;
    Class c = ((JavaClass) item).getSourceElement() == null ? load(((JavaClass) item).getQualifiedName()) : null;
    if (c != null && !c.isAnnotation())
      return false;
    if (c == null || target == null)
      return c != null || ((JavaClass) item).isInterface();
    Target t = (Target) c.getAnnotation(Target.class);
    if (t == null)
      return target != ElementType.TYPE_PARAMETER;
    for (ElementType each : t.value())
      if (each == target || each == ElementType.TYPE && target == ElementType.ANNOTATION_TYPE)
        return true;
    return false;
  }

  private static Class load(String name)
  {
    try
    {
      return Class.forName(name, false, AnnotationFilter.class.getClassLoader());
    }
    catch (ClassNotFoundException | LinkageError e)
    {
      return null;
    }
  }
}
