// Stand-in for the IDE's Java model annotation (oracle.javatools.parser.java.v2.model.JavaAnnotation): the annotation as the compiler sees it, i.e. its resolved type.
package oracle.javatools.parser.java.v2.model;

public class JavaAnnotation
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

  // H63: the annotation's elements by name (a string, a nested JavaAnnotation, an Object[] of them)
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
