package oracle.jdevimpl.cm.dt.wizards.table;

import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.cm.dt.verifier.table.AbstractTableVerifier;
import oracle.jdeveloper.cm.dt.verifier.table.StorageInfoVerifier;

/**
 * Storage info verifier for editing an existing table.
 */
public class EditStorageInfoVerifier extends AbstractTableVerifier
    implements StorageInfoVerifier {
    /**
     * Constructor.
     */
    public EditStorageInfoVerifier() {
        super();
    }

    /**
     * Overide on StorageInfoVerifier
     */
    public boolean canChangeTablespace() {
        // Editing an existing table locks every storage setting, so every canChange method here
        // returns false, the opposite of CreationStorageInfoVerifier. Since nothing can change,
        // verifyRelation accepts any state without checks.
        return false;
    }

    /**
     * Overide on StorageInfoVerifier
     */
    public boolean canChangePercentFree() {
        return false;
    }

    /* (non-Javadoc)
     * @see oracle.jdeveloper.cm.dt.verifier.table.StorageInfoVerifier#canChangePercentUsed()
     */
    public boolean canChangePercentUsed() {
        return false;
    }

    /* (non-Javadoc)
     * @see oracle.jdeveloper.cm.dt.verifier.table.StorageInfoVerifier#canChangeInitrans()
     */
    public boolean canChangeInitrans() {
        return false;
    }

    /* (non-Javadoc)
     * @see oracle.jdeveloper.cm.dt.verifier.table.StorageInfoVerifier#canChangeMaxtrans()
     */
    public boolean canChangeMaxtrans() {
        return false;
    }

    /**
     * Overide on StorageInfoVerifier
     */
    public boolean canChangeInitialExtent() {
        return false;
    }

    /**
     * Overide on StorageInfoVerifier
     */
    public boolean canChangeNextExtent() {
        return false;
    }

    public boolean canChangeMinExtent() {
        return false;
    }

    /**
     * Overide on StorageInfoVerifier
     */
    public boolean canChangeMaxExtent() {
        return false;
    }

    /**
     * Overide on StorageInfoVerifier
     */
    public boolean canChangePercentIncrease() {
        return false;
    }

    /**
     * Overide on StorageInfoVerifier
     */
    public boolean canChangeLogging() {
        return false;
    }


    public boolean canChangeFreelists() {
        return false;
    }

    public boolean canChangeFreelistGroups() {
        return false;
    }

    public boolean canChangeBufferMode() {
        return false;
    }

    /**
     * Verify that the changes are legal
     */
    public void verifyRelation() throws TraversalException {
    }

}
