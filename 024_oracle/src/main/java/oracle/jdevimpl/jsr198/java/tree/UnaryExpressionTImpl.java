/*
 * Tree node for a unary expression: it inherits data access from ExpressionTImpl over the shared
 * element and only sets the kind to TREE_EXPR_UNARY and dispatches visitors to
 * visitUnaryExpression.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.TreeKind;
import javax.ide.model.java.source.tree.UnaryExpressionT;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class UnaryExpressionTImpl
    extends ExpressionTImpl
    implements UnaryExpressionT
{

    UnaryExpressionTImpl(JavaModelImpl model, SourceElement sym)
    {
        super(model, sym);
    }

    public TreeKind getTreeKind()
    {
        return TreeKind.TREE_EXPR_UNARY;
    }

    public void accept(TreeVisitor v)
    {
        v.visitUnaryExpression(this);
    }
}
