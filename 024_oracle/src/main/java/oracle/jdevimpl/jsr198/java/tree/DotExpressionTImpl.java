/*
 * Wraps a parser source element as a dot expression node. ExpressionTImpl supplies the operand
 * accessors, and this class only fixes the tree kind and the visitor dispatch.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.DotExpressionT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class DotExpressionTImpl extends ExpressionTImpl
  implements DotExpressionT
{
  DotExpressionTImpl(JavaModelImpl model,
                     SourceElement  sym)
  {
    super(model, sym);
  }

  //----------------------------------------------------
  // Tree interface
  //----------------------------------------------------

  public TreeKind getTreeKind()
  {
    // Callers compare this constant to identify a dot expression without instanceof checks.
    return TreeKind.TREE_EXPR_DOT;
  }

  public void accept(TreeVisitor v)
  {
    // Double dispatch: the visitor receives this node through its dot-expression callback.
    v.visitDotExpression(this);
  }

}
