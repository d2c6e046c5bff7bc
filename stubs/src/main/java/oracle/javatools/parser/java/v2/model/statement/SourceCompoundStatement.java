// Stand-in for the IDE's Java compound statement (oracle.javatools.parser.java.v2.model.statement.SourceCompoundStatement): a statement holding another (if, for, while, do), over a JavaParser statement.
package oracle.javatools.parser.java.v2.model.statement;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.nodeTypes.NodeWithBody;
import com.github.javaparser.ast.stmt.BlockStmt;
import com.github.javaparser.ast.stmt.IfStmt;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceCompoundStatement extends SourceStatement
{
  public SourceCompoundStatement(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** The statement it holds (an if's then part, a loop's body; a block is a SourceBlockStatement), or null. */
  public SourceStatement getPrimaryClause()
  {
    Node body = node instanceof IfStmt ? ((IfStmt) node).getThenStmt()
      : node instanceof NodeWithBody ? ((NodeWithBody<?>) node).getBody() : null;
    if (body == null)
      return null;
    return body instanceof BlockStmt ? new SourceBlockStatement(body, getOwningSourceFile())
                                     : new SourceStatement(body, getOwningSourceFile());
  }

  // the expression that controls it (an if's, while's or do's condition, a for's condition, a switch's
  // selector, the lock of a synchronized statement), or null
  public oracle.javatools.parser.java.v2.model.expression.SourceExpression getControlExpression()
  {
    Node e = node instanceof IfStmt ? ((IfStmt) node).getCondition()
      : node instanceof com.github.javaparser.ast.stmt.WhileStmt ? ((com.github.javaparser.ast.stmt.WhileStmt) node).getCondition()
      : node instanceof com.github.javaparser.ast.stmt.DoStmt ? ((com.github.javaparser.ast.stmt.DoStmt) node).getCondition()
      : node instanceof com.github.javaparser.ast.stmt.ForStmt ? ((com.github.javaparser.ast.stmt.ForStmt) node).getCompare().orElse(null)
      : node instanceof com.github.javaparser.ast.stmt.SwitchStmt ? ((com.github.javaparser.ast.stmt.SwitchStmt) node).getSelector()
      : node instanceof com.github.javaparser.ast.stmt.SynchronizedStmt ? ((com.github.javaparser.ast.stmt.SynchronizedStmt) node).getExpression() : null;
    return e == null ? null : (oracle.javatools.parser.java.v2.model.expression.SourceExpression) getOwningSourceFile().wrap(e);
  }

  // the clause that ends it (an if's else clause, a try's finally clause), or null
  public SourceStatement getEndClause()
  {
    Node end = node instanceof IfStmt ? ((IfStmt) node).getElseStmt().orElse(null) : null;
    return end == null ? null : new SourceElseClause(end, getOwningSourceFile());
  }
}
