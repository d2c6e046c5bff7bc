/*
 * Runs a five-step import wizard in which the user picks a connection, objects and a target
 * schema, then passes those choices to an ImportHandler that imports the objects into the
 * project's offline database. invoke seeds a Namespace with the project's provider, the current
 * schema and the schema list, and hands that Namespace to the FSMWizard. After the dialog closes,
 * invoke reads the result keys back out of the same Namespace to build the import call. The panel
 * classes are loaded by name on first use and cached in static fields shared by all instances.
 */
package oracle.jdeveloper.offlinedb.wizard;

import javax.swing.Icon;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.Step;
import oracle.ide.wizard.WelcomePanel;
import oracle.ide.wizard.Wizard;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.jdeveloper.cm.dt.ui.SchemaObjectDescriptor;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.OfflineDBUtil;
import oracle.jdeveloper.offlinedb.handler.HandlerFailedException;
import oracle.jdeveloper.offlinedb.handler.ImportHandler;

/** The wizard for importing database objects into an offline db schema
 */
public class ImportWizard extends Wizard
{

  /** The help id for the welcome page
   */
  public static final String HELP_WELCOME            = "f1_offdbimportwizardwelcome_html";

  /** The help id for the Select Schema panel
   */
  public static final String HELP_SCHEMA             = "f1_offdbimportwizardselectschema_html";

  /** The help id for the Select Connection panel
   */
  public static final String HELP_CONNECTION         = "f1_offdbimportwizardselectconn_html";

  /** The help id for the Select Objects panel
   */
  public static final String HELP_SELECT_OBJECT      = "f1_offdbimportwizardselectobj_html";

  /** The help id for the Summary panel
   */
  public static final String HELP_FINISH             = "f1_offdbimportwizardfinish_html";

  /** The welcome id for the base welcome panel
   */
  public static final String WELCOME_ID              = "OFFLINEDB_IMPORT_WELCOME";

  /**
   * Created on the first confirmed import and reused by later runs on this wizard instance; its
   * context is set again before each import.
   */
  private ImportHandler     m_importer;

  // panel classes, looked up lazily
  private static Class connectionPanelClass, selectionPanelClass, schemaPanelClass, summaryPanelClass;

  public String getShortLabel()
  {
    return OfflineDBArb.getString(OfflineDBArb.IMPORT_NEW );
  }

  public boolean isAvailable( Context cxt )
  {
    // True only when the context carries a project, because invoke gets the offline provider from
    // that project.
    boolean retval = false;
    Project p = cxt.getProject();

    if ( p != null )
      retval = true;

    return retval;
  }

  public boolean invoke( Context ctx )
  {
    OfflineDBObjectProvider provider = OfflineDBObjectProvider.getDBObjectProvider( ctx.getProject() );
    Schema schema = OfflineDBUtil.getSchema( ctx );

    //create the initial namespace and list of import panels
    Namespace ws = new Namespace();

    // FSMWizard is built with this Namespace, so these entries are what the step panels start
    // with.
    ws.put( "TargetDBObjectProvider", provider );
    ws.put( "Schema", schema );

    try
    {
      // If listing the schemas fails, the wizard still opens, just without a SchemaList entry.
      ws.put( "SchemaList", provider.listSchemas(false) );
    }
    catch (DBException dbex)
    {
      //the schema list is left unset
    }

    // i starts at -1 so each ++i fills slots 0 through 4 in order: welcome, connection, object
    // selection, target schema, summary; adding a step means growing the array.
    Step[] steps = new Step[5];
    int i = -1;

    steps[++i] = WelcomePanel.newStep( getShortLabel(), 
                                       OfflineDBArb.getString(OfflineDBArb.IMPORT_WELCOME ),
                                       OfflineDBArb.getString(OfflineDBArb.IMPORT_WELCOME_DESC ),
                                       WELCOME_ID, HELP_WELCOME );
    steps[i].setPageTitle( OfflineDBArb.getString(OfflineDBArb.WELCOME ) );
    // Each panel class is resolved by name only the first time and then read from its static
    // field; an unknown name surfaces as NoClassDefFoundError from classForName.
    steps[++i] = new Step( OfflineDBArb.getString(OfflineDBArb.SELECT_CONNECTION ),
                           connectionPanelClass != null ? connectionPanelClass : (connectionPanelClass = classForName("oracle.jdeveloper.offlinedb.panels.ImportConnectionPanel")),
                           HELP_CONNECTION );
    steps[++i] = new Step( OfflineDBArb.getString(OfflineDBArb.SELECT_OBJECTS ),
                           selectionPanelClass != null ? selectionPanelClass : (selectionPanelClass = classForName("oracle.jdeveloper.offlinedb.panels.ImportSelectionPanel")),
                           HELP_SELECT_OBJECT );
    steps[++i] = new Step( OfflineDBArb.getString(OfflineDBArb.SELECT_SCHEMA ),
                           schemaPanelClass != null ? schemaPanelClass : (schemaPanelClass = classForName("oracle.jdeveloper.offlinedb.panels.ImportSchemaPanel")),
                           HELP_SCHEMA );
    steps[++i] = new Step( OfflineDBArb.getString(OfflineDBArb.FINISH ),
                           summaryPanelClass != null ? summaryPanelClass : (summaryPanelClass = classForName("oracle.jdeveloper.offlinedb.panels.ImportSummaryPanel")),
                           HELP_FINISH );

    FSMWizard wiz = new FSMWizard( steps, ws );

    wiz.setShowStepNumber( true );
    wiz.setFinishPageAdded( true );
    wiz.setWelcomePageAdded( true );
    wiz.setWizardTitle( OfflineDBArb.getString(OfflineDBArb.IMPORT_TITLE ) );
    wiz.updateImage( OfflineDBArb.getImage(OfflineDBArb.IMPORT_WIZ ) );
    WizardDialog dialog = wiz.getDialog( Ide.getMainWindow() );
    // A false result skips the whole import block below.
    boolean doImport = dialog.runDialog();
    dialog.dispose();

    if ( doImport )
    {
      // A missing Boolean entry, for example when a panel never stored it, defaults to FALSE.
      Boolean autoReplace = (Boolean) ws.get( "ImportSchemaPanel.AUTO_REPLACE_OBJS_KEY" );
      if ( autoReplace == null )
        autoReplace = Boolean.FALSE;
      Boolean incDeps = (Boolean)ws.get( "ImportSchemaPanel.DEPENDENCIES_KEY" );
      if ( incDeps == null )
        incDeps = Boolean.FALSE;
      SchemaObjectDescriptor[] chosenPlusDeps = 
        ( SchemaObjectDescriptor[] ) ws.get( "ImportSchemaPanel.CALCULATED_DEPENDENCIES_KEY" );
      // When the schema step has already expanded the selection with its dependencies (for example
      // 2 picked objects grew to 5 descriptors), those 5 are imported and includeDeps is forced
      // false so dependencies are not added a second time; otherwise the raw selection is imported
      // with the user's dependency flag.
      if ( chosenPlusDeps != null && chosenPlusDeps.length > 0 )
        // Dependencies are already calculated, so don't
        // include them again
        incDeps = Boolean.FALSE;

      SchemaObjectDescriptor[] chosenDescs;
      if ( chosenPlusDeps != null && chosenPlusDeps.length > 0 )
        chosenDescs = chosenPlusDeps;
      else
        chosenDescs = (SchemaObjectDescriptor[]) ws.get( "SelectDBObjectsPanel.SELECTED_OBJECTS" );
      boolean includeDeps = incDeps.booleanValue();
      // An autoReplace of TRUE passes 1 to handleImport; anything else passes 10.
      int replaceAction = autoReplace.booleanValue() ? 1 : 10;
      Database database = (Database) ws.get( "ConnectionPanel.CHOSEN_DATABASE" );
      Schema chosenSchema = (Schema) ws.get( "TargetSchema" );
      if ( m_importer == null )
      {
        m_importer = new ImportHandler();
      }

      // Set the context for this run.
      m_importer.setContext( ctx );

      try
      {
        // A HandlerFailedException from the import is caught here and not passed on to the caller.
        m_importer.handleImport( chosenDescs, database, provider, chosenSchema, replaceAction, includeDeps );
      }
      catch ( HandlerFailedException hfe )
      { }
    }
    // Returns true whether the dialog was cancelled, the import finished or the handler failed.
    return true;

  }

  public String getLongLabel()
  {
    return OfflineDBArb.getString(OfflineDBArb.IMPORT_DESC );
  }

  public Icon getIcon()
  {
    return OfflineDBArb.getIcon(OfflineDBArb.IMPORT_ICON );
  }

  /**
   * Resolves a class by name and turns ClassNotFoundException into NoClassDefFoundError, so the
   * lazy panel-class lookups need no checked-exception handling.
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
