/*
 * Reports a supertype refactoring of one type to the project's handler. The fully qualified type
 * name is read from the criteria at construction. Do and undo make the same call, because
 * classHierarchyChanged is given only which class changed, not how it changed.
 */
package oracle.toplink.addin.refactoring;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.jdeveloper.refactoring.criteria.UseSupertypeCriteria;

final class TypeHierarchyChangedOperation extends AbstractRefactoringOperation {
    private String typeName;

    public TypeHierarchyChangedOperation(
        UseSupertypeCriteria typeCriteria, TopLinkRefactoringHandler refactoringHandler,
        Node[] affectedNodes, Context ctx) {
        super(refactoringHandler, affectedNodes, ctx);
        this.typeName = typeCriteria.getFqTypeName();
    }

    public void doRefactor() {
        getRefactoringHandler().classHierarchyChanged(typeName);
    }

    public void undoRefactor() {
        getRefactoringHandler().classHierarchyChanged(typeName);
    }
}
