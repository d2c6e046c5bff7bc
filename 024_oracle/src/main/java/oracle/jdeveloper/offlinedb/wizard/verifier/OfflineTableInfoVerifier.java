/*
 * Checks an offline table's edits before the wizard moves on. The modified table must have a
 * schema and a non-empty name. When its name or schema differs from the original's, or there is no
 * original, no other table may already use that name. Schema changes, schema creation and
 * temporary-state changes depend only on isEditable. Schema names are also rejected when their
 * provider internal name holds certain punctuation or surrounding whitespace.
 */
package oracle.jdeveloper.offlinedb.wizard.verifier;

import oracle.ide.panels.TraversalException;
import oracle.javatools.db.Relation;
import oracle.javatools.db.Schema;
import oracle.jdeveloper.cm.dt.verifier.table.AbstractTableInfoVerifier;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

public class OfflineTableInfoVerifier extends AbstractTableInfoVerifier {
    public void verifyRelation() throws TraversalException {
        Relation oldTable = getOriginalRelation();
        Relation newTable = getModifiedRelation();
        // The modified relation must be non-null here. The schema check runs before the name
        // check, so a table missing both reports the schema error.
        Schema schema = newTable.getSchema();
        if (schema == null) {
            throw new TraversalException(CmWizardsArb.getString(CmWizardsArb.TABLE_INFO_ERROR_MISSING_SCHEMA),
                                         CmWizardsArb.getString(CmWizardsArb.TABLE_INFO_ERROR_MISSING_SCHEMA_TITLE),
                                         null);
        }

        String tableName = newTable.getName();
        // Only null and the empty string are caught; a name made of spaces passes.
        if (tableName == null || tableName.equals("")) {
            throw new TraversalException(OfflineDBArb.getString(OfflineDBArb.EMPTY_TABLE_NAME),
                                         OfflineDBArb.getString(OfflineDBArb.EMPTY_TABLE_NAME_TITLE),
                                         null);

        }

        //only check if the name or schema has changed.
        if (oldTable == null || !tableName.equals(oldTable.getName()) ||
            oldTable.getSchema() == null ||
            !schema.getName().equals(oldTable.getSchema().getName())) {
            // A table that keeps its name and schema skips this lookup, which would otherwise find
            // the table itself.
            verifyTableNotExist(schema, tableName);
        }
    }

    public boolean canChangeSchema() {
        return isEditable();
    }

    public boolean canCreateSchema() {
        return isEditable();
    }

    public boolean canChangeTempState() {
        return isEditable();
    }

    /**
     * Override the implementation to include other illegal characters such as / \
     */
    public void verifySchemaName(String name) throws TraversalException {
        // The base class checks run first, so their errors take priority over the character check
        // below.
        super.verifySchemaName(name);
        // The character class matches a single backslash, slash, colon, asterisk, question mark,
        // double quote, angle bracket or pipe.
        String illegalChars = "[\\\\/:*?\"<>|]";
        String internalName = getProvider().getInternalName(name);
        // Both trimming and replacing can make temp differ from the name: "a/b" becomes "a b" and
        // " a" becomes "a", so both are rejected.
        String temp =
            internalName.trim().replaceAll(illegalChars, " ");
        if (!internalName.equals(temp)) {
            throw new TraversalException(OfflineDBArb.getString(OfflineDBArb.SCHEMA_INFO_ERROR_BAD_FILE_NAME));
        }
    }

}
