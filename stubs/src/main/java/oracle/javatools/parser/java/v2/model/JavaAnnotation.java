// Stand-in for the IDE's Java model annotation (oracle.javatools.parser.java.v2.model.JavaAnnotation): the annotation as the compiler sees it, i.e. its resolved type.
package oracle.javatools.parser.java.v2.model;

public class JavaAnnotation implements JavaElement
{
  private final JavaType type;

  public JavaAnnotation(JavaType type)
  {
    this.type = type;
  }

  /** The annotation type, or null if its name can't be resolved. */
  public JavaType getResolvedType()
  {
    return type;
  }

  // the annotation's elements by name (a string, a nested JavaAnnotation, an Object[] of them)
  private java.util.Map components = java.util.Collections.EMPTY_MAP;

  public JavaAnnotation(JavaType type, java.util.Map components)
  {
    this(type);
    this.components = components;
  }

  public java.util.Map getComponents()
  {
    return components;
  }

  // the element it sits on (a class, method, field or parameter) and its type, for readers of an element's annotations
  private JavaElement owner;

  /** The annotations written on an element, in source order, with their elements; source is the element's source. */
  public static java.util.List annotationsOf(JavaElement owner, SourceElement source)
  {
    java.util.List result = new java.util.ArrayList();
    for (Object o : SourceAnnotation.annotationsOf(source))
    {
      SourceAnnotation a = (SourceAnnotation) o;
      JavaAnnotation ja = of(a.getResolvedType(), a.getAnnotationExpr());
      ja.owner = owner;
      result.add(ja);
    }
    return result;
  }

  public JavaElement getOwner()
  {
    return owner;
  }

  /** No kind code of its own in this stand-in. */
  public int getElementKind()
  {
    return 0;
  }

  /** The annotation type; an unresolved one is an error. */
  public JavaType getAnnotationType()
  {
    if (type == null)
      throw new IllegalStateException("annotation type not resolved");
    return type;
  }

  /** The annotation written as expr: its type and elements as given. */
  static JavaAnnotation of(JavaType type, com.github.javaparser.ast.expr.AnnotationExpr expr)
  {
    java.util.Map map = new java.util.LinkedHashMap();
    if (expr instanceof com.github.javaparser.ast.expr.SingleMemberAnnotationExpr)
      map.put("value", value(((com.github.javaparser.ast.expr.SingleMemberAnnotationExpr) expr).getMemberValue()));
    else if (expr instanceof com.github.javaparser.ast.expr.NormalAnnotationExpr)
      for (com.github.javaparser.ast.expr.MemberValuePair p : ((com.github.javaparser.ast.expr.NormalAnnotationExpr) expr).getPairs())
        map.put(p.getNameAsString(), value(p.getValue()));
    return new JavaAnnotation(type, map);
  }

  private static Object value(com.github.javaparser.ast.expr.Expression e)
  {
    if (e instanceof com.github.javaparser.ast.expr.StringLiteralExpr)
      return ((com.github.javaparser.ast.expr.StringLiteralExpr) e).asString();
    if (e instanceof com.github.javaparser.ast.expr.AnnotationExpr)
      return of(JavaClass.typeRef(((com.github.javaparser.ast.expr.AnnotationExpr) e).getNameAsString()),
                (com.github.javaparser.ast.expr.AnnotationExpr) e);
    if (e instanceof com.github.javaparser.ast.expr.ArrayInitializerExpr)
    {
      java.util.List<com.github.javaparser.ast.expr.Expression> values = ((com.github.javaparser.ast.expr.ArrayInitializerExpr) e).getValues();
      Object[] array = new Object[values.size()];
      for (int i = 0; i < array.length; i++)
        array[i] = value(values.get(i));
      return array;
    }
    return e.toString();
  }
}
