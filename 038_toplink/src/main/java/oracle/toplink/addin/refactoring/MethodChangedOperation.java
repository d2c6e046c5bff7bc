package oracle.toplink.addin.refactoring;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.refactoring.criteria.ChangeMethodCriteria;
import oracle.jdeveloper.refactoring.criteria.MetParam;

/**
 * A custom <code>RefactoringOperation</code> in response to a <em>change method signature</em> refactoring.
 */
public class MethodChangedOperation extends AbstractRefactoringOperation {

    /**
     * The old values come from the source method as it stood when this operation was built. The
     * new values come from the criteria.
     */
    private String declaringClassName;
    private String oldMethodName;
    private String newMethodName;
    private String oldReturnTypeName;
    private String newReturnTypeName;
    private int oldModifiers;
    private int newModifiers;
    private String[] oldParamTypes;
    private String[] newParamTypes;


    /**
     * Constructor.
     *
     * @param changeCriteria a <code>ChangeMethodCriteria</code> containing all of the
     * method details that are about to be affected by this refactoring operation.
     * @param refactoringHandler the <code>TopLinkRefactoringHandler</code> encapsulated by this
     * refactoring operation.
     * @param affectedNodes an array of <em>Nodes</em> which are part of this refactoring operation.
     * @param ctx the context this command runs in.
     */
    public MethodChangedOperation(ChangeMethodCriteria changeCriteria,
                                  TopLinkRefactoringHandler refactoringHandler,
                                  Node[] affectedNodes,
                                  Context ctx) {
        super(refactoringHandler, affectedNodes, ctx);
        // The source method still has its old signature here, so its name, return type, modifiers
        // and parameter types become the old values.
        SourceMethod oldMethod = changeCriteria.getSourceMethod();

        this.declaringClassName = oldMethod.getOwningClass().getRawName();
        this.oldMethodName = oldMethod.getName();
        this.newMethodName = changeCriteria.getNewMethodName();
        this.oldReturnTypeName = oldMethod.getReturnType().getRawName();
        // The new return type comes from the criteria already as a string.
        this.newReturnTypeName = changeCriteria.getNewReturnType();
        this.oldModifiers = oldMethod.getModifiers();
        this.newModifiers = changeCriteria.getNewModifiers();
        this.oldParamTypes = getParamTypes(oldMethod.getParameterTypes());
        this.newParamTypes = getParamTypes(changeCriteria.getParams());
    }

    /**
     * Passes the old and new method signature to the refactoring handler.
     */
    public void doRefactor() {
        // Each old value precedes its new counterpart in this call.
        getRefactoringHandler().methodChanged(
            declaringClassName,
            oldMethodName,
            newMethodName,
            oldReturnTypeName,
            newReturnTypeName,
            oldParamTypes,
            newParamTypes,
            oldModifiers,
            newModifiers
        );
    }

    /**
     * Undo passes each old/new pair swapped, so the handler sees the reverse change.
     */
    public void undoRefactor() {
        getRefactoringHandler().methodChanged(
            declaringClassName,
            newMethodName,
            oldMethodName,
            newReturnTypeName,
            oldReturnTypeName,
            newParamTypes,
            oldParamTypes,
            newModifiers,
            oldModifiers
        );
    }

    /**
     * Takes each parameter's new type, keeping index order.
     */
    private String[] getParamTypes(MetParam[] params) {
        String[] paramTypeNames = new String[params.length];
        for (int i = 0; i < params.length; i++) {
            paramTypeNames[i] = params[i].getNewType();
        }
        return paramTypeNames;
    }

    /**
     * Maps each type to its raw name, keeping index order. A method with no parameters gives a
     * zero-length array.
     */
    private String[] getParamTypes(JavaType[] params) {
        String[] paramTypeNames = new String[params.length];
        for (int i = 0; i < params.length; i++) {
            paramTypeNames[i] = params[i].getRawName();
        }
        return paramTypeNames;
    }

}
