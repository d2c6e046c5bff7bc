/*
 * Tree node for an assignment expression; beyond ExpressionTImpl it only names its kind,
 * TREE_EXPR_ASSIGNMENT, and routes visitors to visitAssignmentExpression.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.AssignmentExpressionT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class AssignmentExpressionTImpl
  extends ExpressionTImpl
  implements AssignmentExpressionT {

  AssignmentExpressionTImpl(JavaModelImpl model, SourceElement sym) {
    super(model, sym);
  }

  public TreeKind getTreeKind() {
    return TreeKind.TREE_EXPR_ASSIGNMENT;
  }

  public void accept(TreeVisitor v) {
    // Lets a TreeVisitor handle this node as an assignment without checking its kind.
    v.visitAssignmentExpression(this);
  }
}
