/*
 * Tree node for a typecast expression: it inherits all data access from ExpressionTImpl over the
 * shared element and only sets the kind to TREE_EXPR_TYPECAST and sends visitors to
 * visitTypecastExpression.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.TreeKind;
import javax.ide.model.java.source.tree.TypecastExpressionT;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class TypecastExpressionTImpl
    extends ExpressionTImpl
    implements TypecastExpressionT
{

    TypecastExpressionTImpl(JavaModelImpl model, SourceElement sym)
    {
        super(model, sym);
    }

    public TreeKind getTreeKind()
    {
        return TreeKind.TREE_EXPR_TYPECAST;
    }

    public void accept(TreeVisitor v)
    {
        v.visitTypecastExpression(this);
    }
}
