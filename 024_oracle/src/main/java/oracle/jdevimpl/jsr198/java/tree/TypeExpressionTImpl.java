/*
 * Tree node for a type expression: data access comes from ExpressionTImpl and the shared element,
 * and this class only fixes the kind as TREE_EXPR_TYPE and routes visitors to visitTypeExpression.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.TreeKind;
import javax.ide.model.java.source.tree.TypeExpressionT;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class TypeExpressionTImpl
    extends ExpressionTImpl
    implements TypeExpressionT
{

    TypeExpressionTImpl(JavaModelImpl model, SourceElement sym)
    {
        super(model, sym);
    }

    public TreeKind getTreeKind()
    {
        return TreeKind.TREE_EXPR_TYPE;
    }

    public void accept(TreeVisitor v)
    {
        v.visitTypeExpression(this);
    }
}
