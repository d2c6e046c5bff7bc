package oracle.toplink.addin.refactoring;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.jdeveloper.refactoring.criteria.MoveClassesCriteria;

/**
 * A custom <code>RefactoringOperation</code> in response to a <em>move classes</em> refactoring.
 */
final class ClassMovedOperation extends AbstractRefactoringOperation {

    private String[] oldClassNames;
    private String[] newClassNames;

    /**
     * Constructor, initialized with a <em>MoveClassesCriteria</em>.
     */
    ClassMovedOperation(final MoveClassesCriteria refactoringCriteria,
                        TopLinkRefactoringHandler refactoringHandler,
                        Node[] affectedNodes,
                        Context ctx) {
        super(refactoringHandler, affectedNodes, ctx);
        // Old and new names pair up by index.
        this.oldClassNames = refactoringCriteria.getFqOldClassesNames();
        this.newClassNames = refactoringCriteria.getFqNewClassesNames();
    }

    /**
     * Do the refactoring on the TopLink Project in the TopLink editor session.
     */
    public void doRefactor() {
        // Stops at the shorter array, so unpaired trailing names are ignored rather than causing
        // an index error.
        for (int i = 0; (i < oldClassNames.length) && (i < newClassNames.length); i++) {
            getRefactoringHandler().classMoved(oldClassNames[i], newClassNames[i]);
        }
    }

    /**
     * Undo the refactoring operation on the TopLink Project by moving
     * the classes back to their old names.
     */
    public void undoRefactor() {
        // Replays the same pairs with the arguments swapped, which moves each class back to its
        // old name.
        for (int i = 0; (i < oldClassNames.length) && (i < newClassNames.length); i++) {
            getRefactoringHandler().classMoved(newClassNames[i], oldClassNames[i]);
        }
    }

}
