package oracle.jdeveloper.offlinedb.wizard.verifier;

import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.cm.dt.verifier.SequenceInfoVerifier;

/**
 * <p> Specialized verifier for offline sequences. the major difference is that
 * sequences in an offline database can have ANY start value. Since we can't
 * really have a default database template for an offline database we cant make
 * assumptions about the supported start value. So we override verifyMinValue
 * and verifyMaxValue to do nothing </p>
 */
public class OfflineSequenceInfoVerifier extends SequenceInfoVerifier {
    public OfflineSequenceInfoVerifier() {
        super();
    }

    /**
     * Schema, name and start value can be edited whenever the verifier is editable.
     */
    public boolean canChangeSchema() {
        return isEditable();
    }

    public boolean canCreateSchema() {
        return isEditable();
    }

    public boolean canChangeName() {
        return isEditable();
    }

    public boolean canEditStartWith() {
        return isEditable();
    }

    /**
     * Both overrides are empty and never throw, so any minimum and any maximum passes. No datatype
     * range is assumed offline.
     */
    public void verifyMinValue() throws TraversalException {
        // Do nothing for an offline database since it may not support datatypes
    }

    public void verifyMaxValue() throws TraversalException {
        // Do nothing for an offline database since it may not support datatypes
    }
}
