/*
 * Creates a new schema in the project's offline database through a one-page dialog, then saves the
 * new schema's node. invokeCreateWizard fills a Namespace with the provider, a Schema with a
 * default name, and the context. The nested commit listener reads those same keys back and calls
 * createSchema when the dialog commits. invoke drives the whole flow, shows failures in an
 * exception dialog, and returns true once a schema was created and a save of its node was
 * attempted.
 */
package oracle.jdeveloper.offlinedb.wizard;

import java.io.IOException;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.CommitListener;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.Wizard;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Schema;
import oracle.jdeveloper.cm.ds.db.DBUtil;
import oracle.jdeveloper.cm.dt.ui.DBObjectOnePageDialog;
import oracle.jdeveloper.cm.dt.ui.SchemaPanel;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.browser.SchemaNode;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

public class SchemaWizard
  extends Wizard
{
  /**
   * Performs the actual schema creation at commit time; the check, rollback and cancel hooks do
   * nothing.
   */
  private static class SchemaCommitListener
    implements CommitListener
  {
    public void checkCommit( ApplyEvent ae )
    { }

    public void rollback( ApplyEvent ae )
    { }

    public void cancel( ApplyEvent ae )
    { }

    public void commit( ApplyEvent ae )
      throws TraversalException
    {
      TraversableContext tctx = ae.getTraversableContext();
      // find and get read the entries invokeCreateWizard stored under these same keys, so both
      // sides must use the same key strings.
      OfflineDBObjectProvider pro =
        ( OfflineDBObjectProvider ) tctx.find( "DBObjectProvider" );
      Context ctx = ( Context ) tctx.find( "Context" );
      try
        {
          Schema schema = (Schema) tctx.get( "NewObject" );
          pro.createSchema( schema, false );
        }
      catch( DBException dbe )
        {
          // On failure the user sees the database error message, and the TraversalException then
          // reports the failed commit back to the dialog.
          ExceptionDialog.showExceptionDialog( ctx, dbe,
                                               OfflineDBArb
                                               .getString( 209 ),
                                               CmWizardsArb
                                               .format( 370,
                                                        "SCHEMA",
                                                        dbe.getMessage() ), null );
          throw new TraversalException( null );
        }
    }
  }

  /**
   * The help ID for schema info
   */
  public static final String HELP_SCHEMA_INFO = "f1_offdbnewschemawizardschemainfo_html";

  /**
   * The welcome ID for base welcome panel
   */
  public static final String WELCOME_ID = "OFFLINEDB_SCHEMA_WELCOME";


  public SchemaWizard()
  {
    super();
  }

  public String getDescription()
  {
    return OfflineDBArb.getString(OfflineDBArb.SCHEMA_DESC );
  }

  /**
   * The Schema class is resolved by name once and cached in schemaClass.
   */
  public Class getNodeClass()
  {
    return schemaClass != null ? schemaClass : ( schemaClass = classForName( "oracle.javatools.db.Schema" ) );
  }

  public String getType()
  {
    return "SCHEMA";
  }

  private Schema invokeCreateWizard( Context ctx )
  {
    OfflineDBObjectProvider pro =
      OfflineDBObjectProvider.getDBObjectProvider( ctx.getProject() );
    // The default name comes from getUniqueSchemaName, seeded with the localized default schema
    // label.
    String defName = 
      pro.getUniqueSchemaName( OfflineDBArb.getString(OfflineDBArb.DEFAULT_SCHEMA ) );
    Schema schema = new Schema( defName );
    DBObjectOnePageDialog dialog = new DBObjectOnePageDialog();
    // Registered before launch so that confirming the dialog runs the listener's commit, which
    // creates the schema.
    dialog.addCommitListener( new SchemaCommitListener() );
    Namespace ns = new Namespace();
    ns.put( "DBObjectProvider", pro );
    ns.put( "NewObject", schema );
    ns.put( "Context", ctx );
    DefaultTraversablePanel panel = new SchemaPanel();
    panel.setHelpID( HELP_SCHEMA_INFO );
    if ( dialog.launchDialog( OfflineDBArb.getString
                              ( 209 ),
                              panel, ns, 300, 200 ) )
      {
        // Reads NewObject back from the Namespace rather than returning the local variable, so
        // whatever the dialog left under that key is returned.
        schema = (Schema) ns.get("NewObject");
        return schema;
      }
    else
      {
        // Null tells invoke the dialog was cancelled.
        return null;
      }
  }

  public String getLongLabel()
  {
    return getDescription();
  }

  public Icon getIcon()
  {
    // If looking up an icon for the SCHEMA type throws, the wizard simply has no icon.
    try
      {
        return DBUtil.getNodeIcon( getType() );
      }
    catch( Exception ex )
      {
        return null;
      }
  }

  public String getShortLabel()
  {
    return OfflineDBArb.getString(OfflineDBArb.SCHEMA_TITLE );
  }

  public boolean isAvailable( Context ctx )
  {
    // A project is required because the provider is obtained from it.
    return ctx.getProject() != null;
  }

  public boolean invoke( Context ctx )
  {
    try
      {
        Schema schema = invokeCreateWizard( ctx );
        if ( schema != null )
          {
            OfflineDBObjectProvider pro = 
              OfflineDBObjectProvider.getDBObjectProvider( ctx );
            // The cast assumes the node cache maps a Schema to a SchemaNode.
            SchemaNode node = 
              (SchemaNode)pro.getNodeCache().findNode( schema );

            try
              {
                node.save();
              }
            catch (IOException e)
              {
                // A save failure is reported, but invoke still returns true because the schema was
                // already created.
                ExceptionDialog.showExceptionDialog( ctx, e, getLongLabel(), e.getMessage(), null );                
              }
            return true;
          }
      }
    catch( Exception ex )
      {
        // Any other exception, including one from the node lookup or cast above, is reported, and
        // invoke then returns false.
        ExceptionDialog.showExceptionDialog( ctx, ex, getLongLabel(), ex.getMessage(), null );
      }

    return false;
  }

  /**
   * Loads a class by name and rethrows ClassNotFoundException as NoClassDefFoundError, so callers
   * need no checked-exception handling.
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

  //variables
  private static Class schemaClass;
}
