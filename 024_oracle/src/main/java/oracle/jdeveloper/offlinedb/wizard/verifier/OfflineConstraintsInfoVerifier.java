package oracle.jdeveloper.offlinedb.wizard.verifier;

import java.util.Collections;
import java.util.Iterator;
import java.util.SortedSet;

import oracle.ide.panels.TraversalException;
import oracle.ide.util.ArraySortedSet;
import oracle.ide.util.FastStringBuffer;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.Relation;
import oracle.javatools.db.TemporaryObjectID;
import oracle.javatools.db.UniqueConstraint;
import oracle.jdeveloper.cm.dt.verifier.table.AbstractConstraintsInfoVerifier;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;

/**
 * <p> Verifier for constraints in an offline verifier </p>
 */
public class OfflineConstraintsInfoVerifier extends AbstractConstraintsInfoVerifier {
    public OfflineConstraintsInfoVerifier() {
        super();
    }

    /**
     * Removal needs the verifier to be editable and no foreign key referencing the stored
     * constraint. A failed lookup counts as not removable.
     */
    public boolean canRemoveConstraint(Constraint con) {
        boolean canRemove = false;
        try {
            Constraint original = null;
            // Resolve an edited copy to its stored constraint, whose referers are the ones
            // recorded.
            if (con.getID() instanceof TemporaryObjectID) {
                original =
(Constraint)((TemporaryObjectID)con.getID()).resolveOriginalID();
            } else {
                original = con;
            }
            FKConstraint[] fkrefs =
                OfflineVerifierUtil.getReferences(original, 
                                                  (OfflineDBObjectProvider)getProvider());
            canRemove = (fkrefs == null || fkrefs.length == 0);

        } catch (DBException dbe) {
            // set it to false
            canRemove = false;
        }
        // Applied after the reference lookup, so both conditions must hold.
        canRemove &= isEditable();
        if (canRemove && con instanceof UniqueConstraint) {
            // Offline we have yet one more problem. There is a chance
            // that we can remove a unique constraint because we have resolved it to the
            // the most recent version which may indicate that there are no references.
            // however, if the user is currently editing a pk in the UI, we may have
            // a CanModifyEvent on the old value (and what is stored in the event object)
            // as well as a CanModifyEvent on the current UI value. We need to go through
            // the CanModifyEvents as well.
            // Note: We cannot just verify all constraints by their current name in the
            // modified relation since they may have been renamed after an FK was added
            Relation newRelation = getModifiedRelation();
            Constraint[] cons =
                newRelation == null ? null : newRelation.getConstraints();
            for (int i = 0; cons != null && i < cons.length; ++i) {
                if (cons[i] instanceof FKConstraint) {
                    DBObjectID id = 
                        ((FKConstraint)cons[i]).getReferenceID();
                    // Compares with the constraint's own ID, which may be temporary. This catches
                    // foreign keys added to this relation during the current edit.
                    if (id != null && id.equals(con.getID())) {
                        canRemove = false;
                        break;
                    }
                }
            }
        }
        return canRemove;
    }

    /**
     * Modifying a constraint follows exactly the same rules as removing it.
     */
    public boolean canModifyConstraint(Constraint con) {
        return canRemoveConstraint(con);
    }

    public void verifyRelation() throws TraversalException {
        super.verifyRelation();
        // A new relation has no stored constraints that anything could reference.
        if (getOriginalRelation() != null) {
            verifyReferences();
        }
    }

    /**
     * Fails on the first unique constraint of the original relation that has no match in the
     * modified one (by ID or by schema, relation and name) and is still referenced.
     */
    private void verifyReferences() throws TraversalException {
        SortedSet oriCons =
            Collections.synchronizedSortedSet(new ArraySortedSet(getOriginalRelation().getConstraints(), new ConstraintComparator()));
        SortedSet newCons =
            Collections.synchronizedSortedSet(new ArraySortedSet(getModifiedRelation().getConstraints(), new ConstraintComparator()));
        Iterator i = oriCons.iterator();
        while (i.hasNext()) {
            Constraint oriCon = (Constraint)i.next();
            if (oriCon instanceof UniqueConstraint &&
                !newCons.contains(oriCon)) {
                FKConstraint[] fkrefs = 
                    OfflineVerifierUtil.getReferences(oriCon,
                                                      (OfflineDBObjectProvider)getProvider());
                if (fkrefs != null && fkrefs.length > 0) {
                    // The message starts with the constraint name, then adds one entry per
                    // referencing foreign key with its table.
                    FastStringBuffer errorMessage =
                        new FastStringBuffer(OfflineDBArb.format(OfflineDBArb.CONSTRAINT_ERROR_DELETE_MESSAGE,
                                                                 oriCon.getName()));
                    for (int j = 0; j < fkrefs.length; j++) {
                        FKConstraint fkref = fkrefs[j];
                        errorMessage.append(OfflineDBArb.format(OfflineDBArb.CONSTRAINT_ERROR_DELETE_REFERENCE,
                                                                fkref.getName(),
                                                                fkref.getRelation().getName()));
                    }
                    throw new 
                    TraversalException(errorMessage.toString(),
                                       OfflineDBArb.format(OfflineDBArb.CONSTRAINT_ERROR_DELETE_TITLE,
                                                           oriCon.getName()));
                }
            }
        }
    }
}
