/*
 * Exposes a parsed else clause as a statement node that can find the if statement it belongs to.
 * The lookup runs on the parser element, and the result is mapped back into the tree layer through
 * symToTree.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ElseClauseT;
import javax.ide.model.java.source.tree.IfStatementT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.statement.SourceElseClause;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class ElseClauseTImpl extends StatementTImpl
  implements    ElseClauseT
{

  ElseClauseTImpl(JavaModelImpl model,
                  SourceElement sym)
  {
    super(model, sym);
  }

  //----------------------------------------------------
  // ElseClauseT interface
  //----------------------------------------------------

  public IfStatementT getOwningIf()
  {
    // The cast assumes the wrapped element is a SourceElseClause; a wrapper built on any other
    // element throws ClassCastException here.
    SourceElseClause sym = (SourceElseClause) tSym;
    // The cast relies on symToTree producing an IfStatementT for the owning element; any other
    // tree type would throw ClassCastException.
    return (IfStatementT) symToTree(sym.getOwningIf());
  }

  //----------------------------------------------------
  // Tree interface
  //----------------------------------------------------

  public TreeKind getTreeKind()
  {
    return TreeKind.TREE_STMT_ELSE;
  }

  public void accept(TreeVisitor v)
  {
    v.visitElseClause(this);
  }

}
