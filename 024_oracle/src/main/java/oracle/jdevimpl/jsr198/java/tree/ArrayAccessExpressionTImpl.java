/*
 * Tree node for an array access expression; to what ExpressionTImpl provides, it adds only its
 * kind, TREE_EXPR_ARRAY_ACCESS, and dispatch to visitArrayAccessExpression.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ArrayAccessExpressionT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class ArrayAccessExpressionTImpl
  extends ExpressionTImpl
  implements ArrayAccessExpressionT {

  ArrayAccessExpressionTImpl(JavaModelImpl model, SourceElement sym) {
    super(model, sym);
  }

  public TreeKind getTreeKind() {
    return TreeKind.TREE_EXPR_ARRAY_ACCESS;
  }

  public void accept(TreeVisitor v) {
    // Double dispatch: the visitor, not this class, decides what to do with an array access.
    v.visitArrayAccessExpression(this);
  }
}
