package oracle.jdeveloper.cm.dt.verifier.table;

import oracle.ide.panels.TraversalException;
import oracle.javatools.db.Constraint;
import oracle.jdeveloper.cm.dt.verifier.relation.RelationVerifier;

/**
 * What the constraint pages may change, and their check of one constraint.
 */
public interface ConstraintsInfoVerifier extends RelationVerifier {
    boolean canAddConstraints();

    boolean canRemoveConstraints();

    void verifyConstraint(Constraint oldCon, Constraint newCon) throws TraversalException;
}
