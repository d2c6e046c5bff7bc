/*
 * Changing the schema, creating a schema, renaming and changing the reference are each allowed
 * exactly when the verifier is editable, with no other test.
 */
package oracle.jdeveloper.offlinedb.wizard.verifier;

import oracle.jdeveloper.cm.dt.verifier.SynonymInfoVerifier;

/**
 * <p> Verifier for a offline synonyms </p>
 */
public class OfflineSynonymInfoVerifier extends SynonymInfoVerifier {
    public OfflineSynonymInfoVerifier() {
        super();
    }

    public boolean canChangeSchema() {
        return isEditable();
    }

    public boolean canCreateSchema() {
        return isEditable();
    }

    public boolean canChangeName() {
        return isEditable();
    }

    public boolean canChangeReference() {
        return isEditable();
    }
}
