/*
 * Tree node for a do statement; to what StatementTImpl provides, it adds only its kind,
 * TREE_STMT_DO, and dispatch to visitDoStatement.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.DoStatementT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class DoStatementTImpl
  extends StatementTImpl
  implements DoStatementT {

  DoStatementTImpl(JavaModelImpl model, SourceElement sym) {
    super(model, sym);
  }

  public TreeKind getTreeKind() {
    // Callers can branch on this kind instead of testing the class.
    return TreeKind.TREE_STMT_DO;
  }

  public void accept(TreeVisitor v) {
    v.visitDoStatement(this);
  }
}
