// Stand-in for the IDE's if statement (oracle.javatools.parser.java.v2.model.statement.SourceIfStatement), over a JavaParser IfStmt.
package oracle.javatools.parser.java.v2.model.statement;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.stmt.BlockStmt;
import com.github.javaparser.ast.stmt.IfStmt;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceIfStatement extends SourceCompoundStatement // a compound statement
{
  public SourceIfStatement(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** The statement run when the condition holds (a block is a SourceBlockStatement). */
  public SourceStatement getPrimaryClause()
  {
    Node then = ((IfStmt) node).getThenStmt();
    return then instanceof BlockStmt ? new SourceBlockStatement(then, getOwningSourceFile())
                                     : new SourceStatement(then, getOwningSourceFile());
  }

  /** The condition, with its parentheses: (other instanceof FooPK). */
  public oracle.javatools.parser.java.v2.model.expression.SourceExpression getControlExpression()
  {
    com.github.javaparser.ast.expr.Expression condition = ((IfStmt) node).getCondition();
    com.github.javaparser.ast.expr.EnclosedExpr copy = new com.github.javaparser.ast.expr.EnclosedExpr(condition.clone());
    getOwningSourceFile().keepTypes(copy.getInner(), condition); // the copy's types are the condition's
    return new oracle.javatools.parser.java.v2.model.expression.SourceExpression(copy, getOwningSourceFile());
  }

  // its else clause, or null
  public SourceElseClause getElseClause()
  {
    return (SourceElseClause) getEndClause();
  }
}
