package oracle.jdevimpl.cm.dt.wizards.table;

import oracle.javatools.db.Index;
import oracle.jdeveloper.cm.dt.verifier.table.AbstractIndexInfoVerifier;

/**
 * Index verifier for editing an existing table: new indexes may be added and any index removed;
 * an existing index is not changed in place.
 */
public class EditIndexInfoVerifier extends AbstractIndexInfoVerifier {
    public EditIndexInfoVerifier() {
        super();
    }

    public boolean canAddIndexes() {
        return isEditable();
    }

    public boolean canEditIndex(Index index) {
        return getOriginalIndex(index) == null;
    }
}
