package oracle.toplink.addin.refactoring;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.jdeveloper.refactoring.criteria.SafeDeleteFieldCriteria;

/**
 * A custom <code>RefactoringOperation</code> in response to a <em>delete field</em> refactoring.
 */
final class FieldRemovedOperation extends AbstractRefactoringOperation {

    private String fieldName;
    private String declaringClassName;

    /**
     * Constructor, initialized with a <em>SafeDeleteFieldCriteria</em>.
     */
    FieldRemovedOperation(final SafeDeleteFieldCriteria deleteCriteria,
                          TopLinkRefactoringHandler refactoringHandler,
                          Node[] affectedNodes,
                          Context ctx) {
        super(refactoringHandler, affectedNodes, ctx);
        this.fieldName = deleteCriteria.getFieldName();
        this.declaringClassName = deleteCriteria.getClassName();
    }

    /**
     * Remove the field from the TopLink Project in the TopLink editor session.
     */
    public void doRefactor() {
        // Uses the class and field names captured at construction; the criteria is not read again.
        getRefactoringHandler().fieldRemoved(declaringClassName, fieldName);
    }

    /**
     * Undo the refactoring operation on the TopLink Project.
     *
     * The removed field is not restored; the handler is only told that
     * the declaring class was modified.
     */
    public void undoRefactor() {
        // Undo only reports the class as modified. The handler gets no field name.
        getRefactoringHandler().classModified(declaringClassName);
    }

}
