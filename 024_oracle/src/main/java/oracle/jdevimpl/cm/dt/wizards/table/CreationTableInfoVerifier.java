/*
 * Validates the table info page when a new table is created. The new table must have a schema.
 * When the provider is a Database, that database must grant the "CREATE" privilege on "TABLE" in
 * the schema. Finally, verifyTableNotExist is called for the table name. Each failed check throws
 * a TraversalException with a localized message and title, and later checks do not run.
 */
package oracle.jdevimpl.cm.dt.wizards.table;

import oracle.ide.panels.TraversalException;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Database;
import oracle.javatools.db.Relation;
import oracle.javatools.db.Schema;
import oracle.jdeveloper.cm.dt.verifier.table.AbstractTableInfoVerifier;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/**
 * Table info verifier for the CreateTableWizard.
 */
public class CreationTableInfoVerifier extends AbstractTableInfoVerifier {
    /**
     * Constructor.
     */
    public CreationTableInfoVerifier() {
        super();
    }

    /**
     * Verify that the changes are legal.
     */
    public void verifyRelation() throws TraversalException {
        getOriginalRelation();
        Relation newTable = getModifiedRelation();

        Schema schema = newTable.getSchema();
        // A missing schema has to fail first, because both the privilege check and the name lookup
        // below use the schema.
        if (schema == null) {
            throw new TraversalException(CmWizardsArb.getString(CmWizardsArb.TABLE_INFO_ERROR_MISSING_SCHEMA),
                                         CmWizardsArb.getString(CmWizardsArb.TABLE_INFO_ERROR_MISSING_SCHEMA_TITLE),
                                         null);
        }

        // Check that user has privs to create table in the specified schema.
        DBObjectProvider prov = getProvider();
        // Providers that are not a Database skip the privilege check and go straight to the name
        // check.
        if (prov instanceof Database) {
            Database db = (Database)prov;
            if (!db.hasPriviledge("TABLE", schema, "CREATE")) {
                throw new TraversalException(CmWizardsArb.getString(CmWizardsArb.TABLE_INFO_ERROR_NO_PRIVS),
                                             CmWizardsArb.getString(CmWizardsArb.TABLE_INFO_ERROR_NO_PRIVS_TITLE),
                                             null);
            }
        }

        // Verify that no table with this name already exists.
        String tableName = newTable.getName();
        verifyTableNotExist(schema, tableName);
    }

}
