// Stand-in for the IDE's Java block (oracle.javatools.parser.java.v2.model.SourceBlock), over a JavaParser block statement.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;

public class SourceBlock extends SourceElement
{
  public SourceBlock(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** The JavaParser block (for the source factory). */
  public com.github.javaparser.ast.stmt.BlockStmt getBlockStatement()
  {
    return (com.github.javaparser.ast.stmt.BlockStmt) node;
  }
}
