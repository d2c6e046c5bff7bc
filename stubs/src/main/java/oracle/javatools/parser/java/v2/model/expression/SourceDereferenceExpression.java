// Stand-in for the IDE's Java source model an expression that names a member of another (a field access, a method call on an object) (oracle.javatools.parser.java.v2.model.expression.SourceDereferenceExpression), over a JavaParser expression.
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceDereferenceExpression extends SourceExpression
{
  public SourceDereferenceExpression(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** What it dereferences (the object of a field access or call), or null when it has none. */
  public SourceExpression getLhsOperand()
  {
    Node scope = null;
    if (node instanceof com.github.javaparser.ast.expr.FieldAccessExpr)
      scope = ((com.github.javaparser.ast.expr.FieldAccessExpr) node).getScope();
    else if (node instanceof com.github.javaparser.ast.nodeTypes.NodeWithOptionalScope)
      scope = (Node) ((com.github.javaparser.ast.nodeTypes.NodeWithOptionalScope<?>) node).getScope().orElse(null);
    return scope == null ? null : (SourceExpression) getOwningSourceFile().wrap(scope);
  }

  /** Makes it dereference operand. */
  public void setLhsOperand(SourceExpression operand)
  {
    com.github.javaparser.ast.expr.Expression scope = (com.github.javaparser.ast.expr.Expression) operand.getNode();
    if (node instanceof com.github.javaparser.ast.expr.FieldAccessExpr)
      ((com.github.javaparser.ast.expr.FieldAccessExpr) node).setScope(scope);
    else
      ((com.github.javaparser.ast.nodeTypes.NodeWithOptionalScope<?>) node).setScope(scope);
    getOwningSourceFile().regenerate();
  }
}
