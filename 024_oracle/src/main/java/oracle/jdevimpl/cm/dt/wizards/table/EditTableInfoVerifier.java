package oracle.jdevimpl.cm.dt.wizards.table;

import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.javatools.db.Relation;
import oracle.jdeveloper.cm.dt.verifier.table.AbstractTableInfoVerifier;

/**
 * Table info verifier for the EditTableWizard.
 */
public class EditTableInfoVerifier extends AbstractTableInfoVerifier {
    /**
     * Constructor.
     */
    public EditTableInfoVerifier() {
        super();
    }

    /**
     * Query does the remote DBMS support changing the name
     * of a table.
     * @return boolean.
     */
    public boolean canChangeName() {
        // While editing, the name, schema, temporary state and comment are all fixed.
        return false;
    }

    /**
     * Query does the remote DBMS support changing the schema
     * of a table.
     * @return boolean
     */
    public boolean canChangeSchema() {
        return false;
    }

    /**
     * Query does the remote DBMS support changing the temporary state
     * of a table.
     * @return boolean.
     */
    public boolean canChangeTempState() {
        return false;
    }

    /**
     * Verify that the changes are legal.
     */
    public void verifyRelation() throws TraversalException {
        Relation oldTable = getOriginalRelation();
        Relation newTable = getModifiedRelation();

        // Check if relation has been modified.
        if (ModelUtil.areDifferent(oldTable, newTable)) {
            String tableName = newTable.getName();
            // The name is verified on any change, even when the name itself is unchanged.
            verifyName(tableName);
            // Existence is checked only when the name differs from the original, so keeping the
            // current name does not collide with the table itself.
            if (ModelUtil.areDifferent(oldTable.getName(), tableName)) {
                verifyTableNotExist(newTable.getSchema(), tableName);
            }
        }
    }

    public boolean canChangeComment() {
        return false;
    }
}
