// Stand-in for the IDE's Java invocation (oracle.javatools.parser.java.v2.model.expression.SourceInvokeExpression): a method call or an instance creation, with its arguments and the method it resolves to.
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.nodeTypes.NodeWithArguments;
import com.github.javaparser.resolution.declarations.ResolvedMethodLikeDeclaration;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SignatureMethod;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceInvokeExpression extends SourceDereferenceExpression // a call dereferences its object
{
  public SourceInvokeExpression(Node node, SourceFile file)
  {
    super(node, file);
  }

  public int getArgumentCount()
  {
    return ((NodeWithArguments<?>) node).getArguments().size();
  }

  public SourceExpression getArgumentAt(int index)
  {
    Node argument = ((NodeWithArguments<?>) node).getArgument(index);
    SourceElement e = getOwningSourceFile().wrap(argument);
    return e instanceof SourceExpression ? (SourceExpression) e : new SourceExpression(argument, getOwningSourceFile());
  }

  /** The expression it is invoked on, or null. */
  public SourceExpression getLhsOperand()
  {
    return null;
  }

  /** The method or constructor it invokes, resolved from the file, its source tree and the class path, or null when that fails. */
  public JavaMethod getResolvedMethod()
  {
    try
    {
      ResolvedMethodLikeDeclaration m = node instanceof com.github.javaparser.ast.expr.MethodCallExpr
        ? ((com.github.javaparser.ast.expr.MethodCallExpr) node).resolve()
        : ((com.github.javaparser.ast.expr.ObjectCreationExpr) node).resolve();
      JavaType[] parameters = new JavaType[m.getNumberOfParams()];
      for (int i = 0; i < parameters.length; i++)
        parameters[i] = typeOf(m.getParam(i).getType(), getOwningSourceFile());
      JavaType returned = m instanceof com.github.javaparser.resolution.declarations.ResolvedMethodDeclaration
        ? typeOf(((com.github.javaparser.resolution.declarations.ResolvedMethodDeclaration) m).getReturnType(), getOwningSourceFile())
        : null;
      JavaType owner = typeOf(new com.github.javaparser.resolution.model.typesystem.ReferenceTypeImpl(m.declaringType().asReferenceType()),
                              getOwningSourceFile());
      return new SignatureMethod(owner instanceof JavaClass ? (JavaClass) owner : null, m.getName(), 0, returned, parameters);
    }
    catch (RuntimeException | StackOverflowError e)
    {
      return null;
    }
  }

  // its arguments as a list expression (adding one adds an argument)
  public SourceListExpression getArgumentList()
  {
    return new SourceListExpression(((NodeWithArguments<?>) node).getArguments(), getOwningSourceFile());
  }

  // what it is invoked on (a call's object: a variable or a class), resolved; null for none
  public oracle.javatools.parser.java.v2.model.JavaHasType getResolvedLhs()
  {
    if (!(node instanceof com.github.javaparser.ast.expr.MethodCallExpr))
      return null;
    com.github.javaparser.ast.expr.Expression scope = ((com.github.javaparser.ast.expr.MethodCallExpr) node).getScope().orElse(null);
    if (scope == null)
      return null;
    SourceExpression lhs = new SourceExpression(scope, getOwningSourceFile());
    final JavaType type = lhs.getResolvedType();
    if (type == null || namesClass(scope))
      return type;
    // a value (a variable, a call's result): an element of its type that is no type
    return new oracle.javatools.parser.java.v2.model.JavaHasType()
    {
      public int getElementKind()
      {
        return 7;
      }

      public JavaType getResolvedType()
      {
        return type;
      }

      public SourceElement getSourceElement()
      {
        return null;
      }
    };
  }

  // whether a name (a.b.C) names a class rather than a variable or field the symbol solver finds
  private static boolean namesClass(com.github.javaparser.ast.expr.Expression scope)
  {
    if (!scope.isNameExpr() && !scope.isFieldAccessExpr())
      return false;
    try
    {
      if (scope.isNameExpr())
        scope.asNameExpr().resolve();
      else
        scope.asFieldAccessExpr().resolve();
      return false;
    }
    catch (RuntimeException e)
    {
      return true;
    }
  }
}
