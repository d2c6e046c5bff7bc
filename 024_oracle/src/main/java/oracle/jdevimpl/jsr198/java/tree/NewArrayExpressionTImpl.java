/*
 * Wraps an array-creation expression as a tree node that reports the new-array kind and sends
 * visitors to visitNewArrayExpression, relying on ExpressionTImpl for its other behaviour.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.NewArrayExpressionT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class NewArrayExpressionTImpl extends ExpressionTImpl
  implements NewArrayExpressionT
{
  NewArrayExpressionTImpl(JavaModelImpl  model,
                          SourceElement  sym)
  {
    super(model, sym);
  }

  public TreeKind
  getTreeKind()
  {
    return TreeKind.TREE_EXPR_NEW_ARRAY;
  }

  public void
  accept(TreeVisitor  v)
  {
    v.visitNewArrayExpression(this);
  }
}
