/*
 * Tree node for a continue statement; it reports TREE_STMT_CONTINUE and dispatches visitors to
 * visitContinueStatement, inheriting all other behaviour from StatementTImpl.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ContinueStatementT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class ContinueStatementTImpl
  extends StatementTImpl
  implements ContinueStatementT {

  ContinueStatementTImpl(JavaModelImpl model, SourceElement sym) {
    super(model, sym);
  }

  public TreeKind getTreeKind() {
    return TreeKind.TREE_STMT_CONTINUE;
  }

  public void accept(TreeVisitor v) {
    // The visitor decides how a continue statement is handled.
    v.visitContinueStatement(this);
  }
}
