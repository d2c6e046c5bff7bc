/*
 * Exposes a parsed assert statement as an AssertStatementT. It reads the output expression from
 * the wrapped SourceAssertStatement and maps it to a tree node; otherwise it only reports its kind
 * and its visitor dispatch.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.AssertStatementT;
import javax.ide.model.java.source.tree.ExpressionT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.statement.SourceAssertStatement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class AssertStatementTImpl
  extends StatementTImpl
  implements AssertStatementT {

  AssertStatementTImpl(JavaModelImpl model, SourceElement sym) {
    super(model, sym);
  }

  public ExpressionT getOutputExpression() {
    SourceAssertStatement sym = (SourceAssertStatement)tSym;
    // The cast assumes tSym is a SourceAssertStatement, and the element it returns is mapped to a
    // tree by symToTree.
    return (ExpressionT)symToTree(sym.getOutputExpression());
  }

  public TreeKind getTreeKind() {
    return TreeKind.TREE_STMT_ASSERT;
  }

  public void accept(TreeVisitor v) {
    v.visitAssertStatement(this);
  }
}
