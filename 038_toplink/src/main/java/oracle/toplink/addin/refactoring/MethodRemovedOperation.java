package oracle.toplink.addin.refactoring;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.jdeveloper.refactoring.criteria.SafeDeleteMethodCriteria;

/**
 * A custom <code>RefactoringOperation</code> in response to a <em>delete method</em> refactoring.
 */
final class MethodRemovedOperation extends AbstractRefactoringOperation {

    private String declaringClass;
    private String methodName;
    private String[] parameterTypes;

    /**
     * Constructor, initialized with a <em>SafeDeleteMethodCriteria</em>.
     */
    MethodRemovedOperation(final SafeDeleteMethodCriteria deleteCriteria,
                          TopLinkRefactoringHandler refactoringHandler,
                          Node[] affectedNodes,
                          Context ctx) {
        super(refactoringHandler, affectedNodes, ctx);
        this.declaringClass = deleteCriteria.getClassName();
        this.methodName = deleteCriteria.getMethodName();
        // The parameter types are kept so the handler can tell apart overloads that share a name.
        this.parameterTypes = deleteCriteria.getParameterTypes();
    }

    /**
     * Remove the method from the TopLink Project in the TopLink editor session.
     */
    public void doRefactor() {
        getRefactoringHandler().methodRemoved(declaringClass, methodName, parameterTypes);
    }

    /**
     * Undo the refactoring operation on the TopLink Project.
     *
     * The removed method is not restored; the handler is only told that
     * the declaring class was modified.
     */
    public void undoRefactor() {
        // Undo gives the handler no method details, only the declaring class name.
        getRefactoringHandler().classModified(declaringClass);
    }

}
