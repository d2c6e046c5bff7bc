/*
 * Tree node for a break statement; it only reports TREE_STMT_BREAK and sends visitors to
 * visitBreakStatement, taking everything else from StatementTImpl.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.BreakStatementT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class BreakStatementTImpl
  extends StatementTImpl
  implements BreakStatementT {

  BreakStatementTImpl(JavaModelImpl model, SourceElement sym) {
    super(model, sym);
  }

  /**
   * Callers can branch on this kind without testing the class.
   */
  public TreeKind getTreeKind() {
    return TreeKind.TREE_STMT_BREAK;
  }

  public void accept(TreeVisitor v) {
    v.visitBreakStatement(this);
  }
}
