/*
 * Wraps a parser source element as an infix-expression tree node. It reports the infix tree kind
 * and sends visitors to their infix-expression callback, and takes all other behaviour from
 * ExpressionTImpl.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.InfixExpressionT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class InfixExpressionTImpl extends ExpressionTImpl
  implements InfixExpressionT
{
  InfixExpressionTImpl(JavaModelImpl  model,
                       SourceElement  sym)
  {
    super(model, sym);
  }

  public TreeKind
  getTreeKind()
  {
    return TreeKind.TREE_EXPR_INFIX;
  }

  public void
  accept(TreeVisitor  v)
  {
    v.visitInfixExpression(this);
  }
}
