// Stand-in for the IDE's Java try statement (oracle.javatools.parser.java.v2.model.statement.SourceTryStatement), over a JavaParser TryStmt.
package oracle.javatools.parser.java.v2.model.statement;

import java.util.ArrayList;
import java.util.List;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.stmt.CatchClause;
import com.github.javaparser.ast.stmt.TryStmt;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceTryStatement extends SourceStatement
{
  public SourceTryStatement(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** Whether element lies in the try block (not in a resource, catch or finally clause). */
  public boolean isInTryBlock(SourceElement element)
  {
    SourceElement block = getOwningSourceFile().wrap(((TryStmt) node).getTryBlock());
    return block.getStartOffset() <= element.getStartOffset() && element.getEndOffset() <= block.getEndOffset();
  }

  /** The catch clauses, in order. */
  public List getCatchClauses()
  {
    final TryStmt stmt = (TryStmt) node;
    return new java.util.AbstractList()
    {
      public Object get(int index)
      {
        return getOwningSourceFile().wrap(stmt.getCatchClauses().get(index));
      }

      public int size()
      {
        return stmt.getCatchClauses().size();
      }

      // a clause added goes to the end of the try statement's catch clauses
      public void add(int index, Object clause)
      {
        stmt.getCatchClauses().add(index, (CatchClause) ((SourceElement) clause).getNode());
      }
    };
  }

  // its finally clause, or null
  public SourceFinallyClause getFinallyClause()
  {
    Node block = ((TryStmt) node).getFinallyBlock().orElse(null);
    return block == null ? null : new SourceFinallyClause(block, getOwningSourceFile());
  }

  // its try block
  public SourceStatement getPrimaryClause()
  {
    return new SourceBlockStatement(((TryStmt) node).getTryBlock(), getOwningSourceFile());
  }
}
