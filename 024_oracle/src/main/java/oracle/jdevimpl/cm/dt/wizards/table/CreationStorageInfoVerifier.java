/*
 * Checks the Oracle storage settings of a table being created, and marks every storage field as
 * editable. Each canChange method returns true, so nothing in the storage settings is locked
 * during creation. verifyRelation reads the OracleStorageProperties attached to the modified table
 * and runs the checks in order: percent free, percent used, their sum, initrans, then maxtrans. It
 * stops at the first value out of range and throws a TraversalException with a localized message
 * and a shared invalid-value title.
 */
package oracle.jdevimpl.cm.dt.wizards.table;

import oracle.ide.panels.TraversalException;
import oracle.javatools.db.Table;
import oracle.javatools.db.ora.OracleStorageProperties;
import oracle.jdeveloper.cm.dt.verifier.table.AbstractTableVerifier;
import oracle.jdeveloper.cm.dt.verifier.table.StorageInfoVerifier;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/**
 * Storage info verifier for the CreateTableWizard.
 */
public class CreationStorageInfoVerifier extends AbstractTableVerifier
    implements StorageInfoVerifier {
    /**
     * Constructor.
     */
    public CreationStorageInfoVerifier() {
        super();
    }

    /**
     * Overide on StorageInfoVerifier
     */
    public boolean canChangeTablespace() {
        return true;
    }

    /**
     * Overide on StorageInfoVerifier
     */
    public boolean canChangePercentFree() {
        return true;
    }

    /* (non-Javadoc)
     * @see oracle.jdeveloper.cm.dt.verifier.table.StorageInfoVerifier#canChangePercentUsed()
     */
    public boolean canChangePercentUsed() {
        return true;
    }

    /* (non-Javadoc)
     * @see oracle.jdeveloper.cm.dt.verifier.table.StorageInfoVerifier#canChangeInitrans()
     */
    public boolean canChangeInitrans() {
        return true;
    }

    /* (non-Javadoc)
     * @see oracle.jdeveloper.cm.dt.verifier.table.StorageInfoVerifier#canChangeMaxtrans()
     */
    public boolean canChangeMaxtrans() {
        return true;
    }

    /**
     * Overide on StorageInfoVerifier
     */
    public boolean canChangeInitialExtent() {
        return true;
    }

    /**
     * Overide on StorageInfoVerifier
     */
    public boolean canChangeNextExtent() {
        return true;
    }

    /**
     * Like every other canChange method in this class, this returns true, so the minimum extent
     * can be edited during creation.
     */
    public boolean canChangeMinExtent() {
        return true;
    }

    /**
     * Overide on StorageInfoVerifier
     */
    public boolean canChangeMaxExtent() {
        return true;
    }

    /**
     * Overide on StorageInfoVerifier
     */
    public boolean canChangePercentIncrease() {
        return true;
    }

    /**
     * Overide on StorageInfoVerifier
     */
    public boolean canChangeLogging() {
        return true;
    }

    /**
     * Overide on StorageInfoVerifier
     */
    public boolean canChangeFreelists() {
        return true;
    }

    /**
     * Overide on StorageInfoVerifier
     */
    public boolean canChangeFreelistGroups() {
        return true;
    }

    /**
     * Overide on StorageInfoVerifier
     */
    public boolean canChangeBufferMode() {
        return true;
    }

    /**
     * Verify that the changes are legal
     */
    public void verifyRelation() throws TraversalException {
        // The modified relation is cast to Table, so this verifier must be bound to a Table rather
        // than to some other kind of Relation.
        Table table = (Table)getModifiedRelation();
        OracleStorageProperties oProps =
            (OracleStorageProperties)table.getProperty("OracleStorageProperties");
        // If the table has no OracleStorageProperties, every check is skipped and verification
        // passes.
        if (oProps != null) {
            Integer pctInt = null;
            int pctFree = 0;
            pctInt = (Integer)oProps.getPercentFree();
            // An unset percent free counts as 0, which lies inside the accepted range of 0 to 99.
            pctFree = (pctInt != null) ? pctInt.intValue() : pctFree;
            if (pctFree < 0 || pctFree > 99) {
                throw new TraversalException(CmWizardsArb.getString(CmWizardsArb.STORAGE_INFO_ERROR_INVALID_PCT_FREE),
                                             CmWizardsArb.getString(CmWizardsArb.STORAGE_INFO_ERROR_INVALID_VALUE_TITLE),
                                             null);
            }
            int pctUsed = 0;
            pctInt = (Integer)oProps.getPercentUsed();
            // An unset percent used also counts as 0 and is held to the same range of 0 to 99.
            pctUsed = (pctInt != null) ? pctInt.intValue() : pctUsed;
            if (pctUsed < 0 || pctUsed > 99) {
                throw new TraversalException(CmWizardsArb.getString(CmWizardsArb.STORAGE_INFO_ERROR_INVALID_PCT_USED),
                                             CmWizardsArb.getString(CmWizardsArb.STORAGE_INFO_ERROR_INVALID_VALUE_TITLE),
                                             null);
            }
            // Two values can each be in range and still fail together. For example, 60 free plus
            // 50 used gives 110 and throws, while 50 plus 50 gives exactly 100 and passes.
            if (pctFree + pctUsed > 100) {
                throw new TraversalException(CmWizardsArb.getString(CmWizardsArb.STORAGE_INFO_ERROR_INVALID_PCT_FREE_USED),
                                             CmWizardsArb.getString(CmWizardsArb.STORAGE_INFO_ERROR_INVALID_VALUE_TITLE),
                                             null);
            }
            // An unset initrans falls back to 1, the lowest value the range of 1 to 255 accepts.
            int transCount = 1;
            pctInt = (Integer)oProps.getInitrans();
            transCount = (pctInt != null) ? pctInt.intValue() : transCount;
            // Because the checks run in a fixed order, a table with percent free 120 and initrans
            // 0 reports only the percent free error.
            if (transCount < 1 || transCount > 255) {
                throw new TraversalException(CmWizardsArb.getString(CmWizardsArb.STORAGE_INFO_ERROR_INVALID_INITRANS),
                                             CmWizardsArb.getString(CmWizardsArb.STORAGE_INFO_ERROR_INVALID_VALUE_TITLE),
                                             null);
            }
            // The counter is reset before maxtrans is read, so an unset maxtrans defaults to 1
            // instead of inheriting the initrans value just checked.
            transCount = 1;
            pctInt = (Integer)oProps.getMaxtrans();
            transCount = (pctInt != null) ? pctInt.intValue() : transCount;
            if (transCount < 1 || transCount > 255) {
                throw new TraversalException(CmWizardsArb.getString(CmWizardsArb.STORAGE_INFO_ERROR_INVALID_MAXTRANS),
                                             CmWizardsArb.getString(CmWizardsArb.STORAGE_INFO_ERROR_INVALID_VALUE_TITLE),
                                             null);
            }
        }
    }
}
