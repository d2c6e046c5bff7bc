package oracle.toplink.addin.refactoring;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.jdeveloper.refactoring.criteria.RenameMethodCriteria;

/**
 * A custom <code>RefactoringOperation</code> in response to a <em>rename method</em> refactoring.
 */
final class MethodRenamedOperation extends AbstractRefactoringOperation {

    private String declaringClass;
    private String oldMethodName;
    private String newMethodName;
    private String[] paramTypeNames;

    /**
     * Constructor, initialized with a <em>RenameMethodCriteria</em>.
     */
    MethodRenamedOperation(final RenameMethodCriteria renameCriteria,
                           TopLinkRefactoringHandler refactoringHandler,
                           Node[] affectedNodes,
                           Context ctx) {
        super(refactoringHandler, affectedNodes, ctx);
        this.declaringClass = renameCriteria.getMethodDescription().getFqClassName();
        this.oldMethodName = renameCriteria.getMemberNameBefore();
        this.newMethodName = renameCriteria.getMemberNameAfter();
        // One parameter list serves both directions, since a rename leaves the parameters
        // unchanged.
        this.paramTypeNames = renameCriteria.getParameterTypes();
    }

    /**
     * Do the refactoring on the TopLink Project in the TopLink editor session.
     */
    public void doRefactor() {
        getRefactoringHandler().methodRenamed(declaringClass, oldMethodName, newMethodName, paramTypeNames);
    }

    /**
     * Undo the refactoring operation on the TopLink Project.
     *
     */
    public void undoRefactor() {
        // Undo swaps the old and new names and reuses the same parameter types.
        getRefactoringHandler().methodRenamed(declaringClass, newMethodName, oldMethodName, paramTypeNames);
    }

}
