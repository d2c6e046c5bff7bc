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

/**
 * Dialog for creating or editing an Oracle table. The constructor adds the tabs both modes share,
 * and createObject or editObject then registers its own verifiers and SQL tab.
 */
public class TabbedOracleTableLauncher extends TabbedDialogLauncher {

    /**
     * "Tablespaces" and "DDlGenerator" are stored before any tab is added. Tabs are added in call
     * order: columns, primary key, unique, foreign key, check, indexes, storage.
     */
    public TabbedOracleTableLauncher(OracleDatabase oracledatabase, Schema schema) {
        super(oracledatabase, schema);
        put("Tablespaces", oracledatabase.listTablespaces());
        put("DDlGenerator", new OracleDDLGenerator(oracledatabase));
        TabbedOracleTableLauncher tabbedoracletablelauncher = this;
        // Each panel or verifier class is looked up by name on first use and kept in a static
        // field, so later dialogs skip the lookup.
        Class class1 = columnInfoPanelClass;
        if (class1 == null) {
            class1 = loadClass("oracle.jdeveloper.cm.dt.ui.table.ColumnInfoPanel");
            columnInfoPanelClass = columnInfoPanelClass = class1;
        }
        tabbedoracletablelauncher.addTab(class1, "f1_bdbwcreatetablecolumns_html", CmWizardsArb.getString(28));
        tabbedoracletablelauncher = this;
        class1 = pkConstraintPanelClass;
        if (class1 == null) {
            class1 = loadClass("oracle.jdeveloper.cm.dt.ui.table.PKConstraintPanel");
            pkConstraintPanelClass = pkConstraintPanelClass = class1;
        }
        tabbedoracletablelauncher.addTab(class1, "f1_bdbwcreateprimarykey_html", CmWizardsArb.getString(95));
        tabbedoracletablelauncher = this;
        class1 = uniqueConstraintsPanelClass;
        if (class1 == null) {
            class1 = loadClass("oracle.jdeveloper.cm.dt.ui.table.UniqueConstraintsPanel");
            uniqueConstraintsPanelClass = uniqueConstraintsPanelClass = class1;
        }
        tabbedoracletablelauncher.addTab(class1, "f1_bdbwcreatetableuniqueconstraints_html", CmWizardsArb.getString(96));
        tabbedoracletablelauncher = this;
        class1 = fkConstraintsPanelClass;
        if (class1 == null) {
            class1 = loadClass("oracle.jdeveloper.cm.dt.ui.table.FKConstraintsPanel");
            fkConstraintsPanelClass = fkConstraintsPanelClass = class1;
        }
        tabbedoracletablelauncher.addTab(class1, "f1_bdbwcreatetableforeignkey_html", CmWizardsArb.getString(81));
        tabbedoracletablelauncher = this;
        class1 = checkConstraintsPanelClass;
        if (class1 == null) {
            class1 = loadClass("oracle.jdeveloper.cm.dt.ui.table.CheckConstraintsPanel");
            checkConstraintsPanelClass = checkConstraintsPanelClass = class1;
        }
        tabbedoracletablelauncher.addTab(class1, "f1_bdbwcreatetablecheckconstraints_html", CmWizardsArb.getString(78));
        tabbedoracletablelauncher = this;
        class1 = indexPanelClass;
        if (class1 == null) {
            class1 = loadClass("oracle.jdeveloper.cm.dt.ui.table.IndexPanel");
            indexPanelClass = indexPanelClass = class1;
        }
        tabbedoracletablelauncher.addTab(class1, "f1_bdbwcreatetableindexes_html", CmWizardsArb.getString(347));
        tabbedoracletablelauncher = this;
        class1 = storageInfoPanelClass;
        if (class1 == null) {
            class1 = loadClass("oracle.jdeveloper.cm.dt.ui.table.StorageInfoPanel");
            storageInfoPanelClass = storageInfoPanelClass = class1;
        }
        tabbedoracletablelauncher.addTab(class1, "f1_bdbwcreatetablestorageoptions_html", CmWizardsArb.getString(111));
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so callers need no
     * throws clause and a missing class aborts the dialog.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Sets up a new, unsaved table, registers the creation verifiers and a create-SQL tab, then
     * shows the dialog; returns the result of createObjectImpl.
     */
    public boolean createObject() {
        Schema s = getSchema();
        DBObjectProvider prov = getProvider();
        // The provider supplies a name unique within the schema, based on the "TABLE" type string.
        Table obj = new Table(prov.getUniqueName("TABLE", s, null), s);
        // The table does not exist in the database yet, so it gets a temporary ID rather than a
        // real one.
        obj.setID(TemporaryObjectID.createID(obj));
        put("NewObject", obj);
        // No original object when creating; editObject stores the table it edits under this key.
        put("OriginalObject", null);
        // A new table starts with default Oracle storage properties for the storage tab to edit.
        obj.setProperty("OracleStorageProperties", new OracleStorageProperties());
        TabbedOracleTableLauncher tabbedoracletablelauncher = this;
        Class class1 = creationTableInfoVerifierClass;
        if (class1 == null) {
            class1 = loadClass("oracle.jdevimpl.cm.dt.wizards.table.CreationTableInfoVerifier");
            creationTableInfoVerifierClass = creationTableInfoVerifierClass = class1;
        }
        tabbedoracletablelauncher.registerVerifier("SchemaObjectInfoVerifier", class1);
        tabbedoracletablelauncher = this;
        // The same verifier class serves both the "SchemaObjectInfoVerifier" and
        // "TableInfoVerifier" keys.
        class1 = creationTableInfoVerifierClass;
        if (class1 == null) {
            class1 = loadClass("oracle.jdevimpl.cm.dt.wizards.table.CreationTableInfoVerifier");
            creationTableInfoVerifierClass = creationTableInfoVerifierClass = class1;
        }
        tabbedoracletablelauncher.registerVerifier("TableInfoVerifier", class1);
        tabbedoracletablelauncher = this;
        class1 = creationColumnInfoVerifierClass;
        if (class1 == null) {
            class1 = loadClass("oracle.jdevimpl.cm.dt.wizards.table.CreationColumnInfoVerifier");
            creationColumnInfoVerifierClass = creationColumnInfoVerifierClass = class1;
        }
        tabbedoracletablelauncher.registerVerifier("ColumnInfoVerifier", class1);
        tabbedoracletablelauncher = this;
        class1 = creationConstraintsInfoVerifierClass;
        if (class1 == null) {
            class1 = loadClass("oracle.jdevimpl.cm.dt.wizards.table.CreationConstraintsInfoVerifier");
            creationConstraintsInfoVerifierClass = creationConstraintsInfoVerifierClass = class1;
        }
        tabbedoracletablelauncher.registerVerifier("ConstraintsInfoVerifier", class1);
        tabbedoracletablelauncher = this;
        // Creation uses the abstract index verifier rather than a creation-specific one.
        class1 = abstractIndexInfoVerifierClass;
        if (class1 == null) {
            class1 = loadClass("oracle.jdeveloper.cm.dt.verifier.table.AbstractIndexInfoVerifier");
            abstractIndexInfoVerifierClass = abstractIndexInfoVerifierClass = class1;
        }
        tabbedoracletablelauncher.registerVerifier("IndexVerifier", class1);
        tabbedoracletablelauncher = this;
        class1 = creationStorageInfoVerifierClass;
        if (class1 == null) {
            class1 = loadClass("oracle.jdevimpl.cm.dt.wizards.table.CreationStorageInfoVerifier");
            creationStorageInfoVerifierClass = creationStorageInfoVerifierClass = class1;
        }
        tabbedoracletablelauncher.registerVerifier("StorageInfoVerifier", class1);
        tabbedoracletablelauncher = this;
        class1 = tabbedCreateSqlTabClass;
        if (class1 == null) {
            class1 = loadClass("oracle.jdeveloper.cm.dt.ui.TabbedDialogLauncher$CreateSQLTab");
            tabbedCreateSqlTabClass = tabbedCreateSqlTabClass = class1;
        }
        // The SQL tab is added after the constructor's panel tabs.
        tabbedoracletablelauncher.addTab(class1, null, "SQL");
        return createObjectImpl();
    }

    /**
     * Registers the edit verifiers and an edit-SQL tab for an existing table, then shows the
     * dialog through the same createObjectImpl used for creation.
     */
    public boolean editObject(SchemaObject obj) {
        // The copy is taken before any key is set or any edit is made, so it keeps the table's
        // state from before the dialog.
        SchemaObject copy =
                (SchemaObject)DBUtil.makeTemporaryCopy(obj);
        // The copy is edited under "NewObject"; the table passed in is kept as "OriginalObject".
        put("NewObject", copy);
        put("OriginalObject", obj);
        TabbedOracleTableLauncher tabbedoracletablelauncher = this;
        Class class1 = editTableInfoVerifierClass;
        if (class1 == null) {
            class1 = loadClass("oracle.jdevimpl.cm.dt.wizards.table.EditTableInfoVerifier");
            editTableInfoVerifierClass = editTableInfoVerifierClass = class1;
        }
        tabbedoracletablelauncher.registerVerifier("SchemaObjectInfoVerifier", class1);
        tabbedoracletablelauncher = this;
        class1 = editTableInfoVerifierClass;
        if (class1 == null) {
            class1 = loadClass("oracle.jdevimpl.cm.dt.wizards.table.EditTableInfoVerifier");
            editTableInfoVerifierClass = editTableInfoVerifierClass = class1;
        }
        tabbedoracletablelauncher.registerVerifier("TableInfoVerifier", class1);
        tabbedoracletablelauncher = this;
        class1 = editColumnInfoVerifierClass;
        if (class1 == null) {
            class1 = loadClass("oracle.jdevimpl.cm.dt.wizards.table.EditColumnInfoVerifier");
            editColumnInfoVerifierClass = editColumnInfoVerifierClass = class1;
        }
        tabbedoracletablelauncher.registerVerifier("ColumnInfoVerifier", class1);
        tabbedoracletablelauncher = this;
        class1 = editConstraintInfoVerifierClass;
        if (class1 == null) {
            class1 = loadClass("oracle.jdevimpl.cm.dt.wizards.table.EditConstraintInfoVerifier");
            editConstraintInfoVerifierClass = editConstraintInfoVerifierClass = class1;
        }
        tabbedoracletablelauncher.registerVerifier("ConstraintsInfoVerifier", class1);
        tabbedoracletablelauncher = this;
                class1 = editIndexInfoVerifierClass;
        if (class1 == null) {
            class1 = loadClass("oracle.jdevimpl.cm.dt.wizards.table.EditIndexInfoVerifier");
            editIndexInfoVerifierClass = editIndexInfoVerifierClass = class1;
        }
        tabbedoracletablelauncher.registerVerifier("IndexVerifier", class1);
        tabbedoracletablelauncher = this;
        class1 = editStorageInfoVerifierClass;
        if (class1 == null) {
            class1 = loadClass("oracle.jdevimpl.cm.dt.wizards.table.EditStorageInfoVerifier");
            editStorageInfoVerifierClass = editStorageInfoVerifierClass = class1;
        }
        tabbedoracletablelauncher.registerVerifier("StorageInfoVerifier", class1);
        tabbedoracletablelauncher = this;
        class1 = tabbedEditSqlTabClass;
        if (class1 == null) {
            class1 = loadClass("oracle.jdeveloper.cm.dt.ui.TabbedDialogLauncher$EditSQLTab");
            tabbedEditSqlTabClass = tabbedEditSqlTabClass = class1;
        }
        tabbedoracletablelauncher.addTab(class1, null, "SQL");
        return createObjectImpl();
    }

    /**
     * Works out the schema from the context, then opens the create dialog. Returns false if that
     * schema lookup or the dialog raises a DBException.
     */
    public static boolean createTable(Context context, OracleDatabase oracledatabase) {
        try {
            Schema schema = DBWizardLauncher.determineSchema(context, oracledatabase);
            TabbedOracleTableLauncher tabbedoracletablelauncher = new TabbedOracleTableLauncher(oracledatabase, schema);
            return tabbedoracletablelauncher.createObject();
        } catch(DBException dbexception) {
        }
        // A DBException is swallowed here and reported only as false.
        return false;
    }

    /**
     * Opens the edit dialog in the table's own schema. There is no catch here, unlike createTable.
     */
    public static boolean editTable(OracleDatabase oracledatabase, Table table) {
        TabbedOracleTableLauncher tabbedoracletablelauncher = new TabbedOracleTableLauncher(oracledatabase, table.getSchema());
        return tabbedoracletablelauncher.editObject(table);
    }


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
