/*
 * Represents an identifier used as an expression. The kind and operand accessors come from
 * ExpressionTImpl, and this class adds only the identifier tree kind and the
 * visitIdentifierExpression callback used during traversal.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.IdentifierExpressionT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class IdentifierExpressionTImpl extends ExpressionTImpl
  implements IdentifierExpressionT
{
  IdentifierExpressionTImpl(JavaModelImpl model,
                            SourceElement sym)
  {
    super(model, sym);
  }

  //----------------------------------------------------
  // Tree interface
  //----------------------------------------------------

  public TreeKind getTreeKind()
  {
    // Kind checks use this constant to single out identifiers among the ExpressionTImpl
    // subclasses.
    return TreeKind.TREE_EXPR_IDENTIFIER;
  }

  public void accept(TreeVisitor v)
  {
    v.visitIdentifierExpression(this);
  }

}
