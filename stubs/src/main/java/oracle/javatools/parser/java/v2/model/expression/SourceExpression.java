// Stand-in for the IDE's Java expression (oracle.javatools.parser.java.v2.model.expression.SourceExpression), over a JavaParser Expression.
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceExpression extends SourceElement
{
  public SourceExpression(Node node, SourceFile file)
  {
    super(node, file);
  }

  public Node getNode()
  {
    return node;
  }

  /** The JavaParser expression (for the source factory). */
  public com.github.javaparser.ast.expr.Expression getExpression()
  {
    return (com.github.javaparser.ast.expr.Expression) node;
  }

  /** Appends the expression to the block as a statement. */
  public void addSelf(oracle.javatools.parser.java.v2.model.SourceBlock block)
  {
    com.github.javaparser.ast.stmt.Statement s = node instanceof com.github.javaparser.ast.stmt.Statement
      ? (com.github.javaparser.ast.stmt.Statement) node  // this(...) or super(...)
      : new com.github.javaparser.ast.stmt.ExpressionStmt(getExpression());
    new oracle.javatools.parser.java.v2.model.statement.SourceStatement(s, getOwningSourceFile()).addSelf(block);
  }
}
