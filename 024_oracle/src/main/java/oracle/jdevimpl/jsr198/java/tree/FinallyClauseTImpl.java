/*
 * Wraps the finally block of a try statement and can find the try it belongs to. The lookup runs
 * on the SourceFinallyClause, and the result is converted back with symToTree.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.FinallyClauseT;
import javax.ide.model.java.source.tree.TreeKind;
import javax.ide.model.java.source.tree.TryStatementT;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.statement.SourceFinallyClause;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class FinallyClauseTImpl extends StatementTImpl
  implements     FinallyClauseT
{

  FinallyClauseTImpl(JavaModelImpl model,
                     SourceElement sym)
  {
    super(model, sym);
  }

  //----------------------------------------------------
  // FinallyClauseT interface
  //----------------------------------------------------

  public TryStatementT getOwningTry()
  {
    // The cast requires the wrapped element to be a SourceFinallyClause; a wrapper built on
    // another element throws ClassCastException.
    SourceFinallyClause sym = (SourceFinallyClause) tSym;
    // The cast relies on symToTree producing a TryStatementT for the owning try element; any other
    // tree type throws ClassCastException.
    return (TryStatementT) symToTree(sym.getOwningTry());
  }

  //----------------------------------------------------
  // Tree interface
  //----------------------------------------------------

  public TreeKind getTreeKind()
  {
    return TreeKind.TREE_STMT_FINALLY;
  }

  public void accept(TreeVisitor v)
  {
    v.visitFinallyClause(this);
  }

}
