// Stand-in for the IDE's Java throw statement (oracle.javatools.parser.java.v2.model.statement.SourceThrowStatement), over a JavaParser ThrowStmt.
package oracle.javatools.parser.java.v2.model.statement;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.expr.ObjectCreationExpr;
import com.github.javaparser.ast.stmt.ThrowStmt;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceThrowStatement extends SourceSimpleStatement // a simple statement
{
  public SourceThrowStatement(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** The type name of a thrown "new T(...)", as written; null for any other expression. */
  public String getThrownTypeName()
  {
    if (((ThrowStmt) node).getExpression() instanceof ObjectCreationExpr)
      return ((ObjectCreationExpr) ((ThrowStmt) node).getExpression()).getType().getNameWithScope();
    return null;
  }
}
