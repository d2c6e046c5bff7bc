package oracle.jdeveloper.cm.dt.verifier.view;

import oracle.jdeveloper.cm.dt.verifier.relation.RelationVerifier;

/**
 * What the view pages may change.
 */
public interface ViewInfoVerifier extends RelationVerifier {
    boolean canChangeName();

    boolean canChangeSchema();

    boolean canChangeQueryRestriction();
}
