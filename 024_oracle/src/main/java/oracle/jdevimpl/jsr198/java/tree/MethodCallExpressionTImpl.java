/*
 * Wraps a method call expression from the parser model as a tree node that reports the method-call
 * kind and routes visitors to visitMethodCallExpression, with the rest inherited from
 * ExpressionTImpl.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.MethodCallExpressionT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class MethodCallExpressionTImpl extends ExpressionTImpl
  implements MethodCallExpressionT
{
  MethodCallExpressionTImpl(JavaModelImpl  model,
                            SourceElement  sym)
  {
    super(model, sym);
  }

  public TreeKind
  getTreeKind()
  {
    return TreeKind.TREE_EXPR_METHOD_CALL;
  }

  public void
  accept(TreeVisitor  v)
  {
    v.visitMethodCallExpression(this);
  }
}
