// Stand-in for the IDE's Java annotation in source (oracle.javatools.parser.java.v2.model.SourceAnnotation), over a JavaParser AnnotationExpr; its argument list is live (name=value pairs).
package oracle.javatools.parser.java.v2.model;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.expr.AnnotationExpr;
import com.github.javaparser.ast.expr.AssignExpr;
import com.github.javaparser.ast.expr.Expression;
import com.github.javaparser.ast.expr.MarkerAnnotationExpr;
import com.github.javaparser.ast.expr.MemberValuePair;
import com.github.javaparser.ast.expr.NameExpr;
import com.github.javaparser.ast.expr.NormalAnnotationExpr;
import com.github.javaparser.ast.expr.SingleMemberAnnotationExpr;
import com.github.javaparser.ast.nodeTypes.NodeWithAnnotations;

import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;

public class SourceAnnotation extends SourceElement
{
  private AnnotationExpr annotation;

  public SourceAnnotation(Node node, SourceFile file)
  {
    super(node, file);
    annotation = (AnnotationExpr) node;
  }

  /** The JavaParser annotation it stands for now (a changed argument list makes a new one). */
  public AnnotationExpr getAnnotationExpr()
  {
    return annotation;
  }

  public String getText()
  {
    return annotation.toString();
  }

  /** Puts the annotation after the others on the target (a class, method, field or parameter). */
  public void addSelf(SourceElement target)
  {
    List annotations = annotationsOf(target);
    annotations.add(annotations.size(), this);
  }

  public void removeSelf()
  {
    SourceFile file = getOwningSourceFile();
    annotation.remove();
    file.regenerate();
  }

  /** The annotation as compiled: its type resolved from the file's imports (null type when it can't be). */
  public Object getCompiledObject()
  {
    String name = annotation.getNameAsString();
    SourceFile file = getOwningSourceFile();
    Class c = file.resolveClass(name);
    if (c != null)
      return new JavaAnnotation(JavaClass.forClass(c));
    if (name.indexOf('.') > 0)
      return new JavaAnnotation(JavaClass.typeRef(name));
    for (Object o : file.getSourceImports())
    {
      String imported = ((SourceImport) o).getName();
      if (imported != null && imported.endsWith("." + name))
        return new JavaAnnotation(JavaClass.typeRef(imported));
    }
    return new JavaAnnotation(null);
  }

  /**
   * The arguments as name=value expressions (a single value is value=...), or null for a marker
   * annotation. Adding to, or replacing an operand of, the list rewrites the annotation.
   */
  public SourceListExpression getArgumentList()
  {
    if (annotation instanceof MarkerAnnotationExpr)
      return null;
    final List<Expression> pairs = new ArrayList<Expression>();
    if (annotation instanceof SingleMemberAnnotationExpr)
      pairs.add(new AssignExpr(new NameExpr("value"), ((SingleMemberAnnotationExpr) annotation).getMemberValue().clone(),
                               AssignExpr.Operator.ASSIGN));
    else
      for (MemberValuePair p : ((NormalAnnotationExpr) annotation).getPairs())
        pairs.add(new AssignExpr(new NameExpr(p.getNameAsString()), p.getValue().clone(), AssignExpr.Operator.ASSIGN));
    final SourceFile file = getOwningSourceFile();
    return new SourceListExpression(new NodeList<Expression>(pairs), file)
    {
      public List getOperands()
      {
        return new AbstractList()
        {
          public Object get(final int index)
          {
            return new SourceExpression(pairs.get(index), file)
            {
              public void replaceSelf(SourceExpression replacement)
              {
                pairs.set(index, replacement.getExpression());
                rewrite(pairs);
              }
            };
          }

          public int size()
          {
            return pairs.size();
          }

          public void add(int index, Object element)
          {
            pairs.add(index, ((SourceExpression) element).getExpression());
            rewrite(pairs);
          }

          public Object remove(int index)
          {
            Object removed = get(index);
            pairs.remove(index);
            rewrite(pairs);
            return removed;
          }
        };
      }
    };
  }

  /** Puts a new annotation of the same name with these arguments in place of the current one. */
  private void rewrite(List<Expression> pairs)
  {
    AnnotationExpr replacement;
    if (pairs.isEmpty())
      replacement = new MarkerAnnotationExpr(annotation.getName().clone());
    else if (pairs.size() == 1 && value(pairs.get(0)) == null)
      replacement = new SingleMemberAnnotationExpr(annotation.getName().clone(), pairs.get(0).clone());
    else if (pairs.size() == 1 && "value".equals(value(pairs.get(0)).getTarget().toString()))
      replacement = new SingleMemberAnnotationExpr(annotation.getName().clone(), value(pairs.get(0)).getValue().clone());
    else
    {
      NodeList<MemberValuePair> members = new NodeList<MemberValuePair>();
      for (Expression e : pairs)
      {
        AssignExpr a = value(e);
        members.add(a == null ? new MemberValuePair("value", e.clone())
                              : new MemberValuePair(a.getTarget().toString(), a.getValue().clone()));
      }
      replacement = new NormalAnnotationExpr(annotation.getName().clone(), members);
    }
    if (annotation.getParentNode().isPresent())
      annotation.replace(replacement);
    annotation = replacement;
    getOwningSourceFile().regenerate();
  }

  private static AssignExpr value(Expression e)
  {
    return e instanceof AssignExpr ? (AssignExpr) e : null;
  }

  /**
   * The annotations of a declaration, live: an annotation added to the list is put on the declaration
   * (a field variable's annotations are those of its field declaration).
   */
  public static List annotationsOf(final SourceElement element)
  {
    Node n = element.node;
    if (n instanceof com.github.javaparser.ast.body.VariableDeclarator && n.getParentNode().isPresent())
      n = n.getParentNode().get();
    final NodeWithAnnotations<?> owner = (NodeWithAnnotations<?>) n;
    final SourceFile file = element.getOwningSourceFile();
    return new AbstractList()
    {
      public Object get(int index)
      {
        return file.wrap(owner.getAnnotations().get(index));
      }

      public int size()
      {
        return owner.getAnnotations().size();
      }

      public void add(int index, Object o)
      {
        AnnotationExpr a = ((SourceAnnotation) o).getAnnotationExpr();
        a.remove();
        owner.getAnnotations().add(index, a);
        file.regenerate();
      }

      public Object remove(int index)
      {
        Object removed = get(index);
        owner.getAnnotations().remove(index);
        file.regenerate();
        return removed;
      }
    };
  }

  // its name as written ("Id") and its type, resolved (the entity engines read them)
  public String getName()
  {
    return annotation.getNameAsString();
  }

  public JavaType getResolvedType()
  {
    return ((JavaAnnotation) getCompiledObject()).getResolvedType();
  }

  // the number of its arguments (element values)
  public int getArgumentCount()
  {
    return getArgumentList().getOperands().size();
  }

  // its argument at index (name = value)
  public SourceExpression getArgumentAt(int index)
  {
    return (SourceExpression) getArgumentList().getOperands().get(index);
  }

  // an annotation of a declaration
  public int getSymbolKind()
  {
    return 1;
  }

  // the element writing the annotation's type name
  public SourceName getNameElement()
  {
    return new SourceName(annotation.getName(), getOwningSourceFile());
  }
}
