// Stand-in for the IDE's Java method call (oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression), over a JavaParser MethodCallExpr.
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.expr.Expression;
import com.github.javaparser.ast.expr.FieldAccessExpr;
import com.github.javaparser.ast.expr.MethodCallExpr;
import com.github.javaparser.ast.expr.NameExpr;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceMethodCallExpression extends SourceInvokeExpression // a call is an invocation
{
  public SourceMethodCallExpression(Node node, SourceFile file)
  {
    super(node, file);
  }

  public String getName()
  {
    return ((MethodCallExpr) node).getNameAsString();
  }

  /** The qualifier as written when it is a name (Thread in Thread.sleep(1)); null otherwise. */
  public String getQualifierName()
  {
    Expression scope = ((MethodCallExpr) node).getScope().orElse(null);
    if (scope instanceof NameExpr || scope instanceof FieldAccessExpr)
      return scope.toString();
    return null;
  }

  public int getArgumentCount()
  {
    return ((MethodCallExpr) node).getArguments().size();
  }

  /** The type of the index-th argument if it is a literal (String.class, int.class, ...), else null. */
  public Class getArgumentLiteralType(int index)
  {
    return literalType(((MethodCallExpr) node).getArgument(index));
  }

  /** Appends the call to the block as a statement. */
  public void addSelf(oracle.javatools.parser.java.v2.model.SourceBlock block)
  {
    new oracle.javatools.parser.java.v2.model.statement.SourceStatement(
      new com.github.javaparser.ast.stmt.ExpressionStmt((Expression) node), getOwningSourceFile()).addSelf(block);
  }

  /** The expression the method is called on (panel in panel.add(b)), or null. */
  public SourceExpression getLhsOperand()
  {
    Expression scope = ((MethodCallExpr) node).getScope().orElse(null);
    if (scope == null)
      return null;
    SourceElement e = getOwningSourceFile().wrap(scope);
    return (e instanceof SourceExpression) ? (SourceExpression) e : new SourceExpression(scope, getOwningSourceFile());
  }

  // the element naming the called method
  public oracle.javatools.parser.java.v2.model.SourceName getNameElement()
  {
    return (oracle.javatools.parser.java.v2.model.SourceName) getOwningSourceFile().wrap(((MethodCallExpr) node).getName());
  }

  // renames the method called
  public void setName(String name)
  {
    ((com.github.javaparser.ast.expr.MethodCallExpr) node).setName(name);
    getOwningSourceFile().regenerate();
  }
}
