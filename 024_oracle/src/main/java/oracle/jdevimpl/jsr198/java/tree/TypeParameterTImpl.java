/*
 * Wraps a type-parameter element: its bounds are read from the SourceTypeParameter and converted
 * to tree nodes, the kind is TREE_TYPE_PARAMETER, and visitors go to visitTypeParameter.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.List;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.TreeKind;
import javax.ide.model.java.source.tree.TypeParameterT;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceTypeParameter;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class TypeParameterTImpl
    extends TreeImpl
    implements TypeParameterT
{

    TypeParameterTImpl(JavaModelImpl model, SourceElement sym)
    {
        super(model, sym);
    }

    public List getBounds()
    {
        // The element must be a SourceTypeParameter or the cast throws; the bounds come from
        // getSourceBounds.
        SourceTypeParameter sym = (SourceTypeParameter)tSym;
        return symsToTrees(sym.getSourceBounds());
    }

    public TreeKind getTreeKind()
    {
        return TreeKind.TREE_TYPE_PARAMETER;
    }

    public void accept(TreeVisitor v)
    {
        v.visitTypeParameter(this);
    }
}
