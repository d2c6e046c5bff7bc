// Stand-in for the IDE's Java model factory (oracle.javatools.parser.java.v2.SourceFactory): makes new, not yet placed, elements for a source file.
package oracle.javatools.parser.java.v2;

import com.github.javaparser.ast.stmt.BlockStmt;

import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceFactory
{
  private final SourceFile file;

  public SourceFactory(SourceFile file)
  {
    this.file = file;
  }

  /** An empty block. */
  public SourceBlock createBlock()
  {
    return new SourceBlock(new BlockStmt(), file);
  }
}
