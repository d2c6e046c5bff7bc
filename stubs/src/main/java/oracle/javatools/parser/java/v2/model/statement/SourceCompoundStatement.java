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
}
