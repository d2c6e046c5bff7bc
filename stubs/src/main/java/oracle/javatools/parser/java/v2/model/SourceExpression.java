// Stand-in for the IDE's Java expression made by the source factory, over a JavaParser expression.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;

public class SourceExpression extends SourceElement
{
  public SourceExpression(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** The JavaParser expression (for the source factory). */
  public com.github.javaparser.ast.expr.Expression getExpression()
  {
    return (com.github.javaparser.ast.expr.Expression) node;
  }

  /** Appends the expression to the block as a statement. */
  public void addSelf(SourceBlock block)
  {
    com.github.javaparser.ast.stmt.Statement s = node instanceof com.github.javaparser.ast.stmt.Statement
      ? (com.github.javaparser.ast.stmt.Statement) node  // this(...) or super(...)
      : new com.github.javaparser.ast.stmt.ExpressionStmt(getExpression());
    new SourceStatement(s, getOwningSourceFile()).addSelf(block);
  }
}
