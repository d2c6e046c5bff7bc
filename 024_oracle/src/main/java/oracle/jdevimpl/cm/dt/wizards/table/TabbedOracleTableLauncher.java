/*
 * Sets up a tabbed dialog for creating or editing a database table. The constructor puts the
 * database's tablespace list and a DDL generator into the launcher's keyed store. It then adds
 * seven panel tabs in a fixed order, each with a help topic and a localized title. createObject or
 * editObject puts the working table under "NewObject" and the original, or null, under
 * "OriginalObject". Each then registers one verifier class per verifier key, appends an SQL tab
 * last and returns what createObjectImpl returns. Every panel, verifier and SQL tab class is
 * looked up by name once and kept in a static field that later launchers reuse.
 */
package oracle.jdevimpl.cm.dt.wizards.table;

import oracle.ide.Context;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Table;
import oracle.javatools.db.TemporaryObjectID;
import oracle.javatools.db.ora.OracleDDLGenerator;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.javatools.db.ora.OracleStorageProperties;
import oracle.jdeveloper.cm.ds.db.DBUtil;
import oracle.jdeveloper.cm.dt.ui.TabbedDialogLauncher;
import oracle.jdeveloper.cm.dt.wizard.DBWizardLauncher;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

public class TabbedOracleTableLauncher extends TabbedDialogLauncher {

    /**
     * Tab order here is the order of the calls: columns, primary key, unique, foreign key, check
     * constraints, indexes, storage. The SQL tab is added later by createObject or editObject, so
     * it always follows these seven.
     */
    public TabbedOracleTableLauncher(OracleDatabase oracledatabase, Schema schema) {
        super(oracledatabase, schema);
        // The tablespace list and DDL generator go under string keys in the same keyed store that
        // createObject and editObject use for "NewObject" and "OriginalObject".
        put("Tablespaces", oracledatabase.listTablespaces());
        put("DDlGenerator", new OracleDDLGenerator(oracledatabase));
        TabbedOracleTableLauncher launcher = this;
        // Lazy lookup: the first launcher resolves the class by name and stores it in the static
        // field. Every later launcher finds it non-null and skips loadClass. The same pattern
        // repeats for each tab and verifier below.
        Class loadedClass = columnInfoPanelClass;
        if (loadedClass == null) {
            loadedClass = loadClass("oracle.jdeveloper.cm.dt.ui.table.ColumnInfoPanel");
            columnInfoPanelClass = columnInfoPanelClass = loadedClass;
        }
        // addTab takes the panel class, a help topic id and the tab title read from the wizard
        // resource bundle.
        launcher.addTab(loadedClass, "f1_bdbwcreatetablecolumns_html", CmWizardsArb.getString(CmWizardsArb.COLUMN_INFO_TITLE));
        launcher = this;
        loadedClass = pkConstraintPanelClass;
        if (loadedClass == null) {
            loadedClass = loadClass("oracle.jdeveloper.cm.dt.ui.table.PKConstraintPanel");
            pkConstraintPanelClass = pkConstraintPanelClass = loadedClass;
        }
        launcher.addTab(loadedClass, "f1_bdbwcreateprimarykey_html", CmWizardsArb.getString(CmWizardsArb.PK_PANEL_TITLE));
        launcher = this;
        loadedClass = uniqueConstraintsPanelClass;
        if (loadedClass == null) {
            loadedClass = loadClass("oracle.jdeveloper.cm.dt.ui.table.UniqueConstraintsPanel");
            uniqueConstraintsPanelClass = uniqueConstraintsPanelClass = loadedClass;
        }
        launcher.addTab(loadedClass, "f1_bdbwcreatetableuniqueconstraints_html", CmWizardsArb.getString(CmWizardsArb.UNIQUE_PANEL_TITLE));
        launcher = this;
        loadedClass = fkConstraintsPanelClass;
        if (loadedClass == null) {
            loadedClass = loadClass("oracle.jdeveloper.cm.dt.ui.table.FKConstraintsPanel");
            fkConstraintsPanelClass = fkConstraintsPanelClass = loadedClass;
        }
        launcher.addTab(loadedClass, "f1_bdbwcreatetableforeignkey_html", CmWizardsArb.getString(CmWizardsArb.FK_PANEL_TITLE));
        launcher = this;
        loadedClass = checkConstraintsPanelClass;
        if (loadedClass == null) {
            loadedClass = loadClass("oracle.jdeveloper.cm.dt.ui.table.CheckConstraintsPanel");
            checkConstraintsPanelClass = checkConstraintsPanelClass = loadedClass;
        }
        launcher.addTab(loadedClass, "f1_bdbwcreatetablecheckconstraints_html", CmWizardsArb.getString(CmWizardsArb.CHECK_PANEL_TITLE));
        launcher = this;
        loadedClass = indexPanelClass;
        if (loadedClass == null) {
            loadedClass = loadClass("oracle.jdeveloper.cm.dt.ui.table.IndexPanel");
            indexPanelClass = indexPanelClass = loadedClass;
        }
        launcher.addTab(loadedClass, "f1_bdbwcreatetableindexes_html", CmWizardsArb.getString(CmWizardsArb.INDEX_PANEL_TITLE));
        launcher = this;
        loadedClass = storageInfoPanelClass;
        if (loadedClass == null) {
            loadedClass = loadClass("oracle.jdeveloper.cm.dt.ui.table.StorageInfoPanel");
            storageInfoPanelClass = storageInfoPanelClass = loadedClass;
        }
        launcher.addTab(loadedClass, "f1_bdbwcreatetablestorageoptions_html", CmWizardsArb.getString(CmWizardsArb.STORAGE_INFO_TITLE));
    }

    /**
     * Wraps Class.forName so that a ClassNotFoundException becomes a NoClassDefFoundError. That is
     * an unchecked Error, so the constructor and the two mode methods need no throws clause. A
     * missing class ends the call that triggered the lookup.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Builds a new, unsaved table, prepares it, registers the creation-mode verifiers and SQL tab,
     * and then runs the dialog through createObjectImpl.
     */
    public boolean createObject() {
        Schema s = getSchema();
        DBObjectProvider prov = getProvider();
        // The name comes from the provider's getUniqueName for object type "TABLE" in the
        // launcher's schema, so the proposed name does not clash with names the provider reports
        // for that schema.
        Table obj = new Table(prov.getUniqueName("TABLE", s, null), s);
        // The new table gets a TemporaryObjectID built from itself before it is stored under
        // "NewObject".
        obj.setID(TemporaryObjectID.createID(obj));
        put("NewObject", obj);
        // No original object when creating; editObject stores the table it edits under this key.
        put("OriginalObject", null);
        // Storage properties are attached before createObjectImpl runs, so the table handed to the
        // dialog already carries them.
        obj.setProperty("OracleStorageProperties", new OracleStorageProperties());
        TabbedOracleTableLauncher launcher = this;
        // One creation verifier class is registered under two keys, "SchemaObjectInfoVerifier" and
        // "TableInfoVerifier". The second lookup below always hits the cache that this first one
        // filled.
        Class loadedClass = creationTableInfoVerifierClass;
        if (loadedClass == null) {
            loadedClass = loadClass("oracle.jdevimpl.cm.dt.wizards.table.CreationTableInfoVerifier");
            creationTableInfoVerifierClass = creationTableInfoVerifierClass = loadedClass;
        }
        launcher.registerVerifier("SchemaObjectInfoVerifier", loadedClass);
        launcher = this;
        loadedClass = creationTableInfoVerifierClass;
        if (loadedClass == null) {
            loadedClass = loadClass("oracle.jdevimpl.cm.dt.wizards.table.CreationTableInfoVerifier");
            creationTableInfoVerifierClass = creationTableInfoVerifierClass = loadedClass;
        }
        launcher.registerVerifier("TableInfoVerifier", loadedClass);
        launcher = this;
        loadedClass = creationColumnInfoVerifierClass;
        if (loadedClass == null) {
            loadedClass = loadClass("oracle.jdevimpl.cm.dt.wizards.table.CreationColumnInfoVerifier");
            creationColumnInfoVerifierClass = creationColumnInfoVerifierClass = loadedClass;
        }
        launcher.registerVerifier("ColumnInfoVerifier", loadedClass);
        launcher = this;
        loadedClass = creationConstraintsInfoVerifierClass;
        if (loadedClass == null) {
            loadedClass = loadClass("oracle.jdevimpl.cm.dt.wizards.table.CreationConstraintsInfoVerifier");
            creationConstraintsInfoVerifierClass = creationConstraintsInfoVerifierClass = loadedClass;
        }
        launcher.registerVerifier("ConstraintsInfoVerifier", loadedClass);
        launcher = this;
        // Unlike the other creation-mode keys, "IndexVerifier" maps to AbstractIndexInfoVerifier
        // from the verifier package.
        loadedClass = abstractIndexInfoVerifierClass;
        if (loadedClass == null) {
            loadedClass = loadClass("oracle.jdeveloper.cm.dt.verifier.table.AbstractIndexInfoVerifier");
            abstractIndexInfoVerifierClass = abstractIndexInfoVerifierClass = loadedClass;
        }
        launcher.registerVerifier("IndexVerifier", loadedClass);
        launcher = this;
        loadedClass = creationStorageInfoVerifierClass;
        if (loadedClass == null) {
            loadedClass = loadClass("oracle.jdevimpl.cm.dt.wizards.table.CreationStorageInfoVerifier");
            creationStorageInfoVerifierClass = creationStorageInfoVerifierClass = loadedClass;
        }
        launcher.registerVerifier("StorageInfoVerifier", loadedClass);
        launcher = this;
        loadedClass = tabbedCreateSqlTabClass;
        if (loadedClass == null) {
            // The "$" form is the binary name of a nested class of TabbedDialogLauncher, which
            // Class.forName requires.
            loadedClass = loadClass("oracle.jdeveloper.cm.dt.ui.TabbedDialogLauncher$CreateSQLTab");
            tabbedCreateSqlTabClass = tabbedCreateSqlTabClass = loadedClass;
        }
        // The SQL tab is passed a null help topic and the literal title "SQL", not a bundle
        // string.
        launcher.addTab(loadedClass, null, "SQL");
        return createObjectImpl();
    }

    /**
     * Edit mode works on a temporary copy made by DBUtil.makeTemporaryCopy. It registers the same
     * six verifier keys as createObject, each with an edit-mode class, and adds EditSQLTab where
     * creation adds CreateSQLTab.
     */
    public boolean editObject(SchemaObject obj) {
        SchemaObject copy =
                (SchemaObject)DBUtil.makeTemporaryCopy(obj);
        // The copy is edited under "NewObject"; the table passed in is kept as "OriginalObject".
        put("NewObject", copy);
        put("OriginalObject", obj);
        TabbedOracleTableLauncher launcher = this;
        // "SchemaObjectInfoVerifier" and "TableInfoVerifier" share EditTableInfoVerifier, just as
        // creation mode shares one class between these two keys.
        Class loadedClass = editTableInfoVerifierClass;
        if (loadedClass == null) {
            loadedClass = loadClass("oracle.jdevimpl.cm.dt.wizards.table.EditTableInfoVerifier");
            editTableInfoVerifierClass = editTableInfoVerifierClass = loadedClass;
        }
        launcher.registerVerifier("SchemaObjectInfoVerifier", loadedClass);
        launcher = this;
        loadedClass = editTableInfoVerifierClass;
        if (loadedClass == null) {
            loadedClass = loadClass("oracle.jdevimpl.cm.dt.wizards.table.EditTableInfoVerifier");
            editTableInfoVerifierClass = editTableInfoVerifierClass = loadedClass;
        }
        launcher.registerVerifier("TableInfoVerifier", loadedClass);
        launcher = this;
        loadedClass = editColumnInfoVerifierClass;
        if (loadedClass == null) {
            loadedClass = loadClass("oracle.jdevimpl.cm.dt.wizards.table.EditColumnInfoVerifier");
            editColumnInfoVerifierClass = editColumnInfoVerifierClass = loadedClass;
        }
        launcher.registerVerifier("ColumnInfoVerifier", loadedClass);
        launcher = this;
        loadedClass = editConstraintInfoVerifierClass;
        if (loadedClass == null) {
            loadedClass = loadClass("oracle.jdevimpl.cm.dt.wizards.table.EditConstraintInfoVerifier");
            editConstraintInfoVerifierClass = editConstraintInfoVerifierClass = loadedClass;
        }
        launcher.registerVerifier("ConstraintsInfoVerifier", loadedClass);
        launcher = this;
                loadedClass = editIndexInfoVerifierClass;
        if (loadedClass == null) {
            loadedClass = loadClass("oracle.jdevimpl.cm.dt.wizards.table.EditIndexInfoVerifier");
            editIndexInfoVerifierClass = editIndexInfoVerifierClass = loadedClass;
        }
        launcher.registerVerifier("IndexVerifier", loadedClass);
        launcher = this;
        loadedClass = editStorageInfoVerifierClass;
        if (loadedClass == null) {
            loadedClass = loadClass("oracle.jdevimpl.cm.dt.wizards.table.EditStorageInfoVerifier");
            editStorageInfoVerifierClass = editStorageInfoVerifierClass = loadedClass;
        }
        launcher.registerVerifier("StorageInfoVerifier", loadedClass);
        launcher = this;
        loadedClass = tabbedEditSqlTabClass;
        if (loadedClass == null) {
            loadedClass = loadClass("oracle.jdeveloper.cm.dt.ui.TabbedDialogLauncher$EditSQLTab");
            tabbedEditSqlTabClass = tabbedEditSqlTabClass = loadedClass;
        }
        launcher.addTab(loadedClass, null, "SQL");
        // Both modes finish through createObjectImpl, so the dialog sequence is the same and only
        // the stored objects, verifiers and SQL tab differ.
        return createObjectImpl();
    }

    /**
     * determineSchema picks the schema from the IDE context. A DBException raised anywhere in the
     * try block is caught, and the method then returns false instead of propagating it.
     */
    public static boolean createTable(Context context, OracleDatabase oracledatabase) {
        try {
            Schema schema = DBWizardLauncher.determineSchema(context, oracledatabase);
            TabbedOracleTableLauncher launcher = new TabbedOracleTableLauncher(oracledatabase, schema);
            return launcher.createObject();
        } catch(DBException dbexception) {
        }
        return false;
    }

    /**
     * The launcher's schema is taken from the table itself, not from any context. No exceptions
     * are caught here.
     */
    public static boolean editTable(OracleDatabase oracledatabase, Table table) {
        TabbedOracleTableLauncher launcher = new TabbedOracleTableLauncher(oracledatabase, table.getSchema());
        return launcher.editObject(table);
    }


    /**
     * One static field exists per class looked up by name. All are shared by every launcher
     * instance and stay null until the first lookup fills them.
     */
    private static Class editTableInfoVerifierClass;
    private static Class editColumnInfoVerifierClass;
    private static Class editConstraintInfoVerifierClass;
    private static Class editIndexInfoVerifierClass;
    private static Class editStorageInfoVerifierClass;
    private static Class tabbedEditSqlTabClass;
    private static Class creationTableInfoVerifierClass;
    private static Class creationColumnInfoVerifierClass;
    private static Class creationConstraintsInfoVerifierClass;
    private static Class abstractIndexInfoVerifierClass;
    private static Class creationStorageInfoVerifierClass;
    private static Class tabbedCreateSqlTabClass;
    private static Class columnInfoPanelClass;
    private static Class pkConstraintPanelClass;
    private static Class uniqueConstraintsPanelClass;
    private static Class fkConstraintsPanelClass;
    private static Class checkConstraintsPanelClass;
    private static Class indexPanelClass;
    private static Class storageInfoPanelClass;
}
