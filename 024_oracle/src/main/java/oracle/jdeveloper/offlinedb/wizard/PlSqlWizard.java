/*
 * Creates a new PL/SQL package or procedure in an offline database schema through a one-page
 * dialog, then opens the result in an editor; editing is not supported. The value from getType is
 * passed to the dialog as the default type, which is how PackageWizard and ProcedureWizard reuse
 * this flow. The default object name depends on whether the running class is exactly PlSqlWizard
 * or a subclass.
 */
package oracle.jdeveloper.offlinedb.wizard;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.editor.EditorUtil;
import oracle.ide.model.Node;
import oracle.ide.util.Namespace;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.ui.DBObjectOnePageDialog;
import oracle.jdeveloper.cm.dt.ui.plsql.NewPlsqlSubprogramPanel;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.browser.BasePlsqlFolder;

/**
 * A wizard used to create offline db packages and procedures.
 */
public class PlSqlWizard extends AbstractSchemaObjectWizard
{
  /**
   * The help ID for package and procedure info
   */
  public static final String HELP_PLSQL_INFO = "f1_offdbnewplsqlsubprogdialog_html";

  /**
   * The welcome ID for plsql wizard. not used for now...
   */
  public static final String WELCOME_ID = "OFFLINEDB_SYNONYM_WELCOME";

  @Override
  public String getDescription()
  {
    return OfflineDBArb.getString(OfflineDBArb.PLSQL_DESC );
  }

  public String getShortLabel()
  {
    return OfflineDBArb.getString(OfflineDBArb.PLSQL_TITLE );
  }

  @Override
  public String getType()
  {
    return "PACKAGE";
  }

  @Override
  public Icon getIcon()
  {
    return ConnectionArb.getIcon(ConnectionArb.NEWPLSQL_WIZARD_IMAGE );
  }

  @Override
  protected SchemaObject doInvokeCreateWizard( OfflineDBObjectProvider pro, Schema sch, Context ctx )
  {
    Schema[] schemas = null;
    try
      {
        // If listing fails, schemas stays null and the chosen schema alone becomes the list below,
        // so SchemaList is never null.
        schemas = pro.listSchemas( false );
      }
    catch( DBException dbe1 )
      {
      }

    // Pick the schema to create the object in.
    sch = getSchemaForCreate( pro, sch, schemas );
    if ( schemas == null )
      {
        schemas = new Schema[] { sch };
      }

    DBObjectOnePageDialog dialog = new DBObjectOnePageDialog( 350, 245 );
    Namespace ns = dialog.createCreateNamespace( pro, null, null );
    ns.put( "Plsql Default Name", getNewDefaultName( pro, sch ) );
    // getType supplies the default type, so a subclass that overrides it changes what kind of
    // subprogram the dialog starts with.
    ns.put( "Plsql Default Type", getType() );
    ns.put( "Schema", sch );
    ns.put( "SchemaList", schemas );

    NewPlsqlSubprogramPanel panel = new NewPlsqlSubprogramPanel();
    panel.setHelpID( HELP_PLSQL_INFO );
    if ( dialog.doOnePageCreateDialog( OfflineDBArb.getString(OfflineDBArb.PLSQL_NEW ), panel, ns ) )
      {
        // NewObject holds the object the dialog created; it is returned even if finding or opening
        // its editor throws a NullPointerException.
        SchemaObject obj = (SchemaObject) ns.get( "NewObject" );
        try
          {
            // When the cached node is a BasePlsqlFolder, its spec node is opened instead of the
            // folder itself.
            Node node = pro.getNodeCache().findNode( obj );
            // Open the package spec in the editor.
            if ( node instanceof BasePlsqlFolder )
              node = ( (BasePlsqlFolder) node ).getSpecNode();

            EditorUtil.openDefaultEditorInFrame( node );
          }
        catch ( NullPointerException npex )
          {
          }
        return obj;
      }
    // Null means the user cancelled the dialog.
    return null;
  }

  @Override
  protected boolean doInvokeEditWizard( OfflineDBObjectProvider pro, SchemaObject obj, DBObject parent, Context ctx )
  {
    // Always throws, so this wizard can only be used for creation.
    throw new UnsupportedOperationException( "Cannot use the PlSqlWizard class for editing" );
  }

  protected String getNewDefaultName( OfflineDBObjectProvider pro, Schema schema )
  {
    // Only an exact PlSqlWizard instance builds its own default name; subclasses such as
    // PackageWizard and ProcedureWizard use the superclass default. The PlSqlWizard Class object
    // is looked up once and cached in plSqlWizardClass.
    if ( getClass() == ( plSqlWizardClass != null ? plSqlWizardClass : ( plSqlWizardClass = classForName( "oracle.jdeveloper.offlinedb.wizard.PlSqlWizard" ) ) ) )
    {
      String str = OfflineDBArb.getString(OfflineDBArb.PLSQL_NAME );
      // str + 1 is string concatenation, so for a base name S the third argument is S followed by
      // "1".
      return pro.getUniqueName( str, schema, str + 1 );
    }
    else
    {
      return super.getNewDefaultName( pro, schema );
    }
  }

  // looked up lazily
  private static Class plSqlWizardClass;

  /**
   * Loads a class by name and rethrows ClassNotFoundException as NoClassDefFoundError.
   */
  static Class classForName( String name )
  {
    try
      {
        return Class.forName( name );
      }
    catch( ClassNotFoundException e )
      {
        throw new NoClassDefFoundError( e.getMessage() );
      }
  }
}
