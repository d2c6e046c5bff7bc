// Stand-in for the IDE's Java source model a statement without substatements (break, continue, return, throw, an expression) (oracle.javatools.parser.java.v2.model.statement.SourceSimpleStatement), over a JavaParser node.
package oracle.javatools.parser.java.v2.model.statement;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceSimpleStatement extends SourceStatement
{
  public SourceSimpleStatement(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** The label a break or continue names, or null. */
  public oracle.javatools.parser.java.v2.model.SourceName getExpressionName()
  {
    Node label = node instanceof com.github.javaparser.ast.stmt.BreakStmt ? ((com.github.javaparser.ast.stmt.BreakStmt) node).getLabel().orElse(null)
      : node instanceof com.github.javaparser.ast.stmt.ContinueStmt ? ((com.github.javaparser.ast.stmt.ContinueStmt) node).getLabel().orElse(null) : null;
    return label == null ? null : (oracle.javatools.parser.java.v2.model.SourceName) getOwningSourceFile().wrap(label);
  }

  /** The expression a return, throw or expression statement holds, or null. */
  public oracle.javatools.parser.java.v2.model.expression.SourceExpression getExpression()
  {
    Node e = node instanceof com.github.javaparser.ast.stmt.ReturnStmt ? ((com.github.javaparser.ast.stmt.ReturnStmt) node).getExpression().orElse(null)
      : node instanceof com.github.javaparser.ast.stmt.ThrowStmt ? ((com.github.javaparser.ast.stmt.ThrowStmt) node).getExpression()
      : node instanceof com.github.javaparser.ast.stmt.ExpressionStmt ? ((com.github.javaparser.ast.stmt.ExpressionStmt) node).getExpression() : null;
    return e == null ? null : (oracle.javatools.parser.java.v2.model.expression.SourceExpression) getOwningSourceFile().wrap(e);
  }
}
