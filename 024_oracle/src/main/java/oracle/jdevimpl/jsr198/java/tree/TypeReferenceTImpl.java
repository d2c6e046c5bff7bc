/*
 * Wraps a type-reference element, answering primitive, array, dimension and type-argument queries
 * by casting the element to SourceTypeReference on each call, with the kind fixed as
 * TREE_TYPE_REFERENCE and visitors sent to visitTypeReference.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.List;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.TreeKind;
import javax.ide.model.java.source.tree.TypeReferenceT;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class TypeReferenceTImpl
    extends TreeImpl
    implements TypeReferenceT
{

    TypeReferenceTImpl(JavaModelImpl model, SourceElement sym)
    {
        super(model, sym);
    }

    public boolean isPrimitive()
    {
        // Nothing is cached in this class; each query casts and asks the element again, so the
        // answers follow later edits to it.
        SourceTypeReference sym = (SourceTypeReference)tSym;
        return sym.isPrimitive();
    }

    public List getTypeArguments()
    {
        SourceTypeReference sym = (SourceTypeReference)tSym;
        return symsToTrees(sym.getTypeArguments());
    }

    public boolean isArray()
    {
        SourceTypeReference sym = (SourceTypeReference)tSym;
        return sym.isArray();
    }

    public int getArrayDimension()
    {
        SourceTypeReference sym = (SourceTypeReference)tSym;
        // The element's value is returned as is; nothing here ties it to isArray.
        return sym.getArrayDimension();
    }

    public TreeKind getTreeKind()
    {
        return TreeKind.TREE_TYPE_REFERENCE;
    }

    public void accept(TreeVisitor v)
    {
        v.visitTypeReference(this);
    }
}
