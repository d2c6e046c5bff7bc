// Stand-in for the IDE's block statement (oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement): a { ... } standing as a statement, over a JavaParser BlockStmt.
package oracle.javatools.parser.java.v2.model.statement;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceBlockStatement extends SourceStatement
{
  public SourceBlockStatement(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** The block it is. */
  public SourceBlock getBlock()
  {
    return (SourceBlock) getOwningSourceFile().wrap(node);
  }

  // gives it the statements of block
  public void setBlock(oracle.javatools.parser.java.v2.model.SourceBlock block)
  {
    ((com.github.javaparser.ast.stmt.BlockStmt) node).setStatements(((com.github.javaparser.ast.stmt.BlockStmt) block.getNode()).getStatements());
    getOwningSourceFile().regenerate();
  }

  // a block statement's kind
  public int getSymbolKind()
  {
    return 29;
  }
}
