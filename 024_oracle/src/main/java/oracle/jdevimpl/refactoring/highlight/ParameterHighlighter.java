/*
 * Extends the variable highlighting of a method parameter to the arguments passed for it at call
 * sites. The constructor records the parameter's position and whether the method is a constructor.
 * During the visit, plain method calls with the same name are checked, or object creations when
 * the method is a constructor. If a call resolves to this very method, the argument at the
 * recorded position is highlighted.
 */
package oracle.jdevimpl.refactoring.highlight;

import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInvokeExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.highlight.highliters.VariableHighlighter;

public class ParameterHighlighter extends VariableHighlighter
{
    public ParameterHighlighter(HighlighPlugin plugin, SourceMethod method, SourceVariable param) {
        super(plugin, param);
        _sourceMethod = method;
        List lParams = method.getSourceParameters();
        // The position is zero-based, so for the second parameter this is 1, and check() then
        // takes the second argument of each matching call.
        _paramPos = lParams.indexOf( param);
        _isConstructor = _sourceMethod.isConstructor();
    }

      /**
     * Implemented handler when entering (finds) method call.
     * Compares method name of called method and this method;
     * on a match check() compares the resolved method.
     *
     * @param call
     */
    protected void whenEnterMethodCallExpression(SourceMethodCallExpression call) {
        if( !_isConstructor){
            String thisMethName = _sourceMethod.getName();
            String calledmethName = call.getName();
            // Matching names are only a quick filter; overloads that share the name are told apart
            // by comparing the resolved method in check().
            if( thisMethName.equals( calledmethName))
                this.check( call);
        }


    }

    protected void whenEnterClassCreatorExpression(SourceNewClassExpression creator) {
        if( _isConstructor)
            this.check( creator);

    }



    private void check(SourceInvokeExpression invoke)
    {
        JavaMethod calledMethod = invoke.getResolvedMethod();
        if( _sourceMethod.equals( calledMethod)){

            SourceExpression argument = invoke.getArgumentAt( this._paramPos);
            if( argument != null){

                this.highlight( argument, RefactoringArb.getString(173));
            }

        }

    }


    private SourceMethod _sourceMethod;
    private int _paramPos;
    private final boolean _isConstructor;
}
