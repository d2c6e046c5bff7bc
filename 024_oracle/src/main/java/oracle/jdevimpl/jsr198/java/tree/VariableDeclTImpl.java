/*
 * Abstract member node over a SourceVariableDeclaration; getVariables wraps the declared variables
 * as tree nodes and throws ClassCastException if the element is of another type.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.List;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceVariableDeclaration;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

abstract class VariableDeclTImpl
    extends MemberTImpl
{

    VariableDeclTImpl(JavaModelImpl model, SourceElement sym)
    {
        super(model, sym);
    }

    public List getVariables()
    {
        SourceVariableDeclaration sym = (SourceVariableDeclaration)tSym;
        return symsToTrees(sym.getVariables());
    }
}
