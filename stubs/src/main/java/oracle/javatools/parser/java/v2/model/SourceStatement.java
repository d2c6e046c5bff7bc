// Stand-in for the IDE's Java statement made by the source factory, over a JavaParser statement.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.stmt.BlockStmt;
import com.github.javaparser.ast.stmt.Statement;

public class SourceStatement extends SourceElement
{
  public SourceStatement(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** Appends the statement to the block. */
  public void addSelf(SourceBlock block)
  {
    ((BlockStmt) block.node).addStatement((Statement) node);
    getOwningSourceFile().regenerate();
  }
}
