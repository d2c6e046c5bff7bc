package oracle.jdeveloper.cm.dt.verifier.relation;

import oracle.ide.panels.TraversalException;

/**
 * A verifier of a table or view: checks the modified relation before the pages move on.
 */
public interface RelationVerifier {
    void verifyRelation() throws TraversalException;
}
