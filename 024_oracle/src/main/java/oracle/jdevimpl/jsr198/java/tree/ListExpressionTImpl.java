/*
 * Wraps a parser element as a list-expression tree node that reports the list-expression kind and
 * dispatches visitors to visitListExpression, inheriting everything else from ExpressionTImpl.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ListExpressionT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class ListExpressionTImpl extends ExpressionTImpl
  implements ListExpressionT
{
  ListExpressionTImpl(JavaModelImpl  model,
                      SourceElement  sym)
  {
    super(model, sym);
  }

  public TreeKind
  getTreeKind()
  {
    return TreeKind.TREE_EXPR_LIST;
  }

  public void
  accept(TreeVisitor  v)
  {
    v.visitListExpression(this);
  }
}
