// Stand-in for the IDE's Java source model the else clause of an if statement, over the statement after else (oracle.javatools.parser.java.v2.model.statement.SourceElseClause).
package oracle.javatools.parser.java.v2.model.statement;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceElseClause extends SourceStatement
{
  public SourceElseClause(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** A else clause's kind. */
  public int getSymbolKind()
  {
    return 34;
  }

  // the statement after else
  public SourceStatement getPrimaryClause()
  {
    return node instanceof com.github.javaparser.ast.stmt.BlockStmt ? new SourceBlockStatement(node, getOwningSourceFile())
                                                                     : new SourceStatement(node, getOwningSourceFile());
  }

  /** The if statement it belongs to. */
  public SourceIfStatement getOwningIf()
  {
    return (SourceIfStatement) getOwningSourceFile().wrap(node.getParentNode().get());
  }

  public boolean equals(Object object)
  {
    return object instanceof SourceElseClause && ((SourceElseClause) object).node == node;
  }

  public int hashCode()
  {
    return super.hashCode() + 1;
  }
}
