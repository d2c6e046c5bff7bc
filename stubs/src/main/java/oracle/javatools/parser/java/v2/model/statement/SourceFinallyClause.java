// Stand-in for the IDE's Java source model the finally clause of a try statement, over its block (oracle.javatools.parser.java.v2.model.statement.SourceFinallyClause).
package oracle.javatools.parser.java.v2.model.statement;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceFinallyClause extends SourceStatement
{
  public SourceFinallyClause(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** A finally clause's kind. */
  public int getSymbolKind()
  {
    return 37;
  }

  /** The try statement it belongs to. */
  public SourceTryStatement getOwningTry()
  {
    return (SourceTryStatement) getOwningSourceFile().wrap(node.getParentNode().get());
  }

  public boolean equals(Object object)
  {
    return object instanceof SourceFinallyClause && ((SourceFinallyClause) object).node == node;
  }

  public int hashCode()
  {
    return super.hashCode() + 1;
  }
}
