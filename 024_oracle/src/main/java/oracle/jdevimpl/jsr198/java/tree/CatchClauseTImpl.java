/*
 * Presents a catch clause as a CatchClauseT, giving access to its catch variable and to the try
 * statement it belongs to. Both are read from the wrapped SourceCatchClause and converted to tree
 * nodes through symToTree.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.CatchClauseT;
import javax.ide.model.java.source.tree.FormalParameterT;
import javax.ide.model.java.source.tree.TreeKind;
import javax.ide.model.java.source.tree.TryStatementT;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.statement.SourceCatchClause;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class CatchClauseTImpl
  extends StatementTImpl
  implements CatchClauseT {

  CatchClauseTImpl(JavaModelImpl model, SourceElement sym) {
    super(model, sym);
  }

  public FormalParameterT getCatchVariable() {
    SourceCatchClause sym = (SourceCatchClause)tSym;
    return (FormalParameterT)symToTree(sym.getCatchVariable());
  }

  public TryStatementT getOwningTry() {
    SourceCatchClause sym = (SourceCatchClause)tSym;  
    // The owning try comes from the source element rather than from walking tree parents, and it
    // is cast to TryStatementT after conversion.
    return (TryStatementT)symToTree(sym.getOwningTry());
  }

  public TreeKind getTreeKind() {
    return TreeKind.TREE_STMT_CATCH;
  }

  public void accept(TreeVisitor v) {
    v.visitCatchClause(this);
  }
}
