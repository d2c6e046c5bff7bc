/*
 * Creates a user-defined object type in an offline database schema through a single-page dialog,
 * and does not support editing. The create path lists the provider's schemas, resolves the target
 * schema, and builds a new object type with a default name in that schema. It then seeds the
 * dialog's namespace with the schema and schema list, and runs the dialog with a type panel. On
 * confirmation it reads back the created object and opens an editor on its spec node.
 */
package oracle.jdeveloper.offlinedb.wizard;

import oracle.ide.Context;
import oracle.ide.editor.EditorUtil;
import oracle.ide.model.Node;
import oracle.ide.util.Namespace;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.datatypes.ObjectType;
import oracle.jdeveloper.cm.dt.ui.DBObjectOnePageDialog;
import oracle.jdeveloper.cm.dt.ui.plsql.NewUserDefinedTypePanel;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.OfflineDBObjectFactory;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.browser.BasePlsqlFolder;

/**
 * UserDefinedTypeWizard provides the capability to create a user defined
 * data type in a schema.
 */
public class UserDefinedTypeWizard extends AbstractSchemaObjectWizard {

    /** Help text file id for the New User Defined Type Dialog. */
    public static final String HELP_TYPE_INFO = "f1_offdbnewtypedialog_html";

    /** Id of the welcome page. */
    public static final String WELCOME_ID = "OFFLINEDB_SYNONYM_WELCOME";

    /**
     * Constructor.
     */
    public UserDefinedTypeWizard() {
        super();
    }

    public String getDescription() {
        return OfflineDBArb.getString(OfflineDBArb.TYPE_DESC);
    }

    public String getShortLabel() {
        return OfflineDBArb.getString(OfflineDBArb.TYPE_TITLE);
    }

    public String getType() {
        return "TYPE";
    }

    protected SchemaObject doInvokeCreateWizard(OfflineDBObjectProvider provider,
                                                           Schema schema, Context context) {
        Schema[] schemas = null;
        try {
            // A failure to list schemas is ignored, leaving schemas null so the fallback below
            // supplies a list.
            schemas = provider.listSchemas(false);
        }
        catch (DBException dbe) {
        }

        schema = getSchemaForCreate(provider, schema, schemas);
        // The fallback list holds only the schema resolved above, so the panel still offers one
        // choice.
        if (schemas == null)
            schemas = new Schema[] { schema };

        String untitled = getNewDefaultName(provider, schema);
        OfflineDBObjectFactory factory = provider.getObjectFactory();
        ObjectType newType = factory.newObjectType();
        newType.setName(untitled);
        newType.setSchema(schema);

        DBObjectOnePageDialog dialog = new DBObjectOnePageDialog(350,
                                                                 245);
        // The dialog creates the namespace around newType, and the panel reads the "Schema" and
        // "SchemaList" entries added next.
        Namespace ns = dialog.createCreateNamespace(provider, newType, null);
        ns.put("Schema", schema);
        ns.put("SchemaList", schemas);
        
        NewUserDefinedTypePanel panel = new NewUserDefinedTypePanel();
        panel.setHelpID(HELP_TYPE_INFO);
        if (dialog.doOnePageCreateDialog(OfflineDBArb.getString(OfflineDBArb.TYPE_NEW), panel, ns)) {
            // The created object is taken from the "NewObject" namespace entry once the dialog
            // reports success.
            SchemaObject obj = (SchemaObject)ns.get("NewObject");

            // Open the editor on the spec node of the new object
            try {
                // A null node from the cache, or a null spec node, raises the NullPointerException
                // caught below, so opening the editor never blocks the return.
                BasePlsqlFolder folder = (BasePlsqlFolder) provider.getNodeCache().findNode(obj);
                Node node = folder.getSpecNode();
                EditorUtil.openDefaultEditorInFrame(node);
            }catch (NullPointerException npe){
                // No node was found; the new object is still returned
            }

            return obj;
        }
        
        // A cancelled dialog yields null.
        return null;
    }

    protected boolean doInvokeEditWizard(OfflineDBObjectProvider provider,
                                                         SchemaObject obj, DBObject child, Context context) {
        // Always throws, since this wizard only supports creation.
        throw new UnsupportedOperationException("Cannot use the UserDefinedTypeWizard class for editing"); 
    }
}
