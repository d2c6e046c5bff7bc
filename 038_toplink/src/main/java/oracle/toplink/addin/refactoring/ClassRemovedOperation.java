package oracle.toplink.addin.refactoring;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.jdeveloper.refactoring.criteria.SafeDeleteClassesCriteria;

/**
 * A custom <code>RefactoringOperation</code> in response to a <em>delete class(es)</em> refactoring.
 */
final class ClassRemovedOperation extends AbstractRefactoringOperation {

    private String[] removedClasses;

    /**
     * Constructor, initialized with a <em>SafeDeleteClassesCriteria</em>.
     */
    ClassRemovedOperation(final SafeDeleteClassesCriteria deleteCriteria,
                          TopLinkRefactoringHandler refactoringHandler,
                          Node[] affectedNodes, Context ctx) {
        super(refactoringHandler, affectedNodes, ctx);
        // The names are kept so that doRefactor can report each one.
        this.removedClasses = deleteCriteria.getFqClassNames();
    }

    /**
     * Do the refactoring on the TopLink Project in the TopLink editor session.
     */
    public void doRefactor() {
        // Each class is reported separately, in array order. An empty array does nothing.
        for (int i = 0; i < removedClasses.length; i++) {
            getRefactoringHandler().classRemoved(removedClasses[i]);
        }
    }

    /**
     * Undo the refactoring operation on the TopLink Project.
     *
     * NOT implemented because the classes were already deleted from disk and
     * there is no good way to restore the classes and mappings.
     */
    public void undoRefactor() {
    }

}
