/*
 * Holds the constraint-editing rules for a relation wizard: each add, remove and modify permission
 * follows isEditable, and verifyConstraint passes the old/new constraint pair to the provider as
 * before and after states, routing any ValidationException to processValidationException.
 */
package oracle.jdeveloper.cm.dt.verifier.table;

import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.ValidationException;
import oracle.jdeveloper.cm.dt.verifier.relation.AbstractRelationVerifier;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

public abstract class AbstractConstraintsInfoVerifier extends AbstractRelationVerifier implements ConstraintsInfoVerifier {

    public boolean canAddConstraints() {
        return isEditable();
    }

    public boolean canAddConstraint(Constraint con) {
        return isEditable();
    }

    public boolean canRemoveConstraints() {
        return isEditable();
    }

    public boolean canRemoveConstraint(Constraint con) {
        return isEditable();
    }

    public boolean canModifyConstraint(Constraint con) {
        return isEditable();
    }

    public void verifyConstraint(Constraint oldCon, Constraint newCon)
                                        throws TraversalException {
        try {
            DBObjectProvider pro = getProvider();
            pro.validateObject(oldCon, newCon);
        } catch (ValidationException ve) {
            processValidationException(ve);
        }
    }

    protected AbstractConstraintsInfoVerifier() {
        super();
    }

    /**
     * The title is fixed and does not include the relation or constraint name.
     */
    protected String getErrorTitle() {
        return CmWizardsArb.getString(CmWizardsArb.CONSTRAINTS_INFO_ERROR_TITLE);
    }

    /**
     * Picks one message key for a non-empty rejected constraint name and another for an empty or
     * null one.
     */
    protected String getInvalidNameMessage(String name) {
        return CmWizardsArb.format(ModelUtil.hasLength(name) ?
                                   108 : 110,
                                   name);
    }

    protected String getType() {
        return "CONSTRAINT";
    }
}
