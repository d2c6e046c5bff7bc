package oracle.jdeveloper.cm.dt.verifier.table;

import oracle.ide.panels.TraversalException;
import oracle.javatools.db.Index;
import oracle.jdeveloper.cm.dt.verifier.relation.RelationVerifier;

/**
 * What the index page may change, and its check of one index.
 */
public interface IndexInfoVerifier extends RelationVerifier {
    boolean canAddIndexes();

    boolean canRemoveIndexes();

    void verifyIndex(Index oldIndex, Index newIndex) throws TraversalException;
}
