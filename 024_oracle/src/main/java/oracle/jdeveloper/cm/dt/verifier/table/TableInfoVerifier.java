package oracle.jdeveloper.cm.dt.verifier.table;

import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.cm.dt.verifier.relation.RelationVerifier;

/**
 * What the table information page may change, and its checks.
 */
public interface TableInfoVerifier extends RelationVerifier {
    boolean canChangeName();

    boolean canChangeSchema();

    boolean canChangeTempState();

    boolean canCreateSchema();

    boolean canChangeComment();

    void verifySchemaName(String name) throws TraversalException;
}
