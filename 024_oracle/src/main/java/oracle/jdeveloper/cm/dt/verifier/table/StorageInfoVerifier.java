package oracle.jdeveloper.cm.dt.verifier.table;

import oracle.jdeveloper.cm.dt.verifier.relation.RelationVerifier;

/**
 * Which storage settings of a table the storage page may change.
 */
public interface StorageInfoVerifier extends RelationVerifier {
    boolean canChangeTablespace();

    boolean canChangePercentFree();

    boolean canChangePercentUsed();

    boolean canChangeInitrans();

    boolean canChangeMaxtrans();
}
