package oracle.jdevimpl.cm.dt.wizards.table;

import oracle.javatools.db.Table;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.jdevimpl.cm.dt.wizards.OracleDBObjectEditor;

/**
 * Interface for an editing a table for Oracle.
 */
public class OracleTableEditor {
    /**
     * Holds only a static method and cannot be instantiated.
     */
    private OracleTableEditor() {
    }

    /**
     * This function displays a window to allow an user to modify the information
     * about a table. When editing an object, the functionality of the database
     * may be restricted. This method implements some grouping
     * of this functionality.
     * @param db database information.
     * @param table original table information.
     * @return boolean status of user interaction
     */
    public static boolean editTable(OracleDatabase db, Table table) {
        // Delegates entirely; the result of the user interaction passes through unchanged.
        return OracleDBObjectEditor.editTable(db, table);
    }
}
