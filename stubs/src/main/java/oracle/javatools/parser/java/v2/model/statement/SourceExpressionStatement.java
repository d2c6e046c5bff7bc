// Stand-in for the IDE's Java expression statement (oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement), over a JavaParser ExpressionStmt.
package oracle.javatools.parser.java.v2.model.statement;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceExpressionStatement extends SourceSimpleStatement // a simple statement
{
  public SourceExpressionStatement(Node node, SourceFile file)
  {
    super(node, file);
  }

  // the expression the statement is made of
  public oracle.javatools.parser.java.v2.model.expression.SourceExpression getExpression()
  {
    com.github.javaparser.ast.expr.Expression e = ((com.github.javaparser.ast.stmt.ExpressionStmt) node).getExpression();
    oracle.javatools.parser.java.v2.model.SourceElement wrapped = getOwningSourceFile().wrap(e);
    return wrapped instanceof oracle.javatools.parser.java.v2.model.expression.SourceExpression
      ? (oracle.javatools.parser.java.v2.model.expression.SourceExpression) wrapped
      : new oracle.javatools.parser.java.v2.model.expression.SourceExpression(e, getOwningSourceFile());
  }
}
