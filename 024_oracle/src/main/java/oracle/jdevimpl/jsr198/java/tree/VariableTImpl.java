/*
 * Abstract base for a single variable node. The initializer and the owning declaration are read
 * from the SourceVariable element and wrapped as tree nodes, and setInitializer unwraps the given
 * expression node back to a SourceExpression before passing it to the element.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.tree.ExpressionT;
import javax.ide.model.java.source.tree.VariableDeclT;
import javax.ide.model.java.source.tree.VariableT;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

abstract class VariableTImpl
    extends MemberTImpl
    implements VariableT
{

    VariableTImpl(JavaModelImpl model, SourceElement sym)
    {
        super(model, sym);
    }

    public ExpressionT getInitializer()
    {
        SourceVariable sym = (SourceVariable)tSym;
        return (ExpressionT)symToTree(sym.getInitializer());
    }

    public void setInitializer(ExpressionT that)
    {
        SourceVariable sym = (SourceVariable)tSym;
        // The argument must wrap a SourceExpression or the cast throws; the change is made on the
        // element itself.
        SourceExpression inSym = (SourceExpression)treeToSym(that);

        sym.setInitializer(inSym);
    }

    public VariableDeclT getOwningDeclaration()
    {
        SourceVariable sym = (SourceVariable)tSym;
        // Goes from a variable up to the declaration that holds it, the opposite direction to
        // getVariables on declaration nodes.
        return (VariableDeclT)symToTree(sym.getOwningDeclaration());
    }
}
