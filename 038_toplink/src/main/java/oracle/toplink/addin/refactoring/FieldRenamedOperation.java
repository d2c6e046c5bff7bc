/*
 * Mirrors a field rename in the TopLink project by telling the refactoring handler about the new
 * field name and, when the criteria describes them, about the renamed getter and setter. Most
 * names are taken from the criteria in the constructor, but the old accessor names are read in
 * doRefactor and stored. undoRefactor repeats the same calls with old and new names swapped, so it
 * only renames accessors back if doRefactor ran first.
 */
package oracle.toplink.addin.refactoring;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.jdeveloper.refactoring.criteria.RenameFieldCriteria;

/**
 * A custom <code>RefactoringOperation</code> in response to a <em>rename field</em> refactoring.
 *
 */
final class FieldRenamedOperation extends AbstractRefactoringOperation {

    private String declaringClass;
    private String oldFieldName;
    private String newFieldName;
    /**
     * Stays null until doRefactor finds a setter description; while null, no setter rename is done
     * or undone.
     */
    private String oldSetterName;
    private String newSetterName;
    /**
     * Stays null until doRefactor finds a getter description; while null, no getter rename is done
     * or undone.
     */
    private String oldGetterName;
    private String newGetterName;
    private String fieldType;
    /**
     * Kept so that doRefactor can read the getter and setter descriptions at run time.
     */
    private RenameFieldCriteria renameCriteria;

    /**
     * Constructor, initialized with a <em>RenameFieldCriteria</em>.
     */
    FieldRenamedOperation(final RenameFieldCriteria renameCriteria,
                          TopLinkRefactoringHandler refactoringHandler,
                          Node[] affectedNodes,
                          Context ctx) {
        super(refactoringHandler, affectedNodes, ctx);
        this.declaringClass = renameCriteria.getFieldDescription().getFqClassName();
        this.renameCriteria = renameCriteria;
        this.oldFieldName = renameCriteria.getMemberNameBefore();
        this.newFieldName = renameCriteria.getMemberNameAfter();
        this.newGetterName = renameCriteria.getGetterNameAfter();
        this.newSetterName = renameCriteria.getSetterNameAfter();
        this.fieldType = renameCriteria.getFieldType();
    }

    /**
     * Do the refactoring on the TopLink Project in the TopLink editor session.
     */
    public void doRefactor() {
        getRefactoringHandler().fieldRenamed(declaringClass, oldFieldName, newFieldName);
        if (renameCriteria.getGetterDescription() != null) {
            oldGetterName = renameCriteria.getGetterDescription().getMemberName();
        }
        if (renameCriteria.getSetterDescription() != null) {
            oldSetterName = renameCriteria.getSetterDescription().getMemberName();
        }

        if (oldGetterName != null) {
            // A getter takes no arguments, so its signature is an empty array of parameter types.
            getRefactoringHandler().methodRenamed(declaringClass, oldGetterName, newGetterName, new String[0]);
        }

        if (oldSetterName != null) {
            // A setter takes one argument of the field's type; for an int field the signature
            // passed is {"int"}.
            getRefactoringHandler().methodRenamed(declaringClass, oldSetterName, newSetterName, new String[]{fieldType});
        }
    }

    /**
     * Undo the refactoring operation on the TopLink Project.
     *
     */
    public void undoRefactor() {
        getRefactoringHandler().fieldRenamed(declaringClass, newFieldName, oldFieldName);
        if (oldGetterName != null) {
            getRefactoringHandler().methodRenamed(declaringClass, newGetterName, oldGetterName, new String[0]);
        }
        if (oldSetterName != null) {
            getRefactoringHandler().methodRenamed(declaringClass, newSetterName, oldSetterName, new String[]{fieldType});
        }
    }

}
