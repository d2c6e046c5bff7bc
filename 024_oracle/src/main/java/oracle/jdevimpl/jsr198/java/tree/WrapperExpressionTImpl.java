/*
 * Tree node for a wrapper expression: it inherits data access from ExpressionTImpl over the shared
 * element and only sets the kind to TREE_EXPR_WRAPPER and routes visitors to
 * visitWrapperExpression.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.TreeKind;
import javax.ide.model.java.source.tree.WrapperExpressionT;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class WrapperExpressionTImpl
    extends ExpressionTImpl
    implements WrapperExpressionT
{

    WrapperExpressionTImpl(JavaModelImpl model, SourceElement sym)
    {
        super(model, sym);
    }

    public TreeKind getTreeKind()
    {
        return TreeKind.TREE_EXPR_WRAPPER;
    }

    public void accept(TreeVisitor v)
    {
        v.visitWrapperExpression(this);
    }
}
