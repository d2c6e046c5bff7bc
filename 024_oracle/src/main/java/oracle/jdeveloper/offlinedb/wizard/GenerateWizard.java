package oracle.jdeveloper.offlinedb.wizard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import javax.swing.Icon;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.Step;
import oracle.ide.wizard.WelcomePanel;
import oracle.ide.wizard.Wizard;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.dialog.DBExceptionDialog;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.OfflineDBObjectID;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.OfflineDBUtil;
import oracle.jdeveloper.offlinedb.browser.GenerateDeploymentNode;
import oracle.jdeveloper.offlinedb.browser.SchemaNode;
import oracle.jdeveloper.offlinedb.browser.SchemaObjectNode;
import oracle.jdeveloper.offlinedb.handler.GenerateHandler;
import oracle.jdeveloper.offlinedb.handler.HandlerFailedException;
import oracle.jdeveloper.offlinedb.model.GenerateDescriptor;
import oracle.jdeveloper.offlinedb.model.OfflineDBProjectSettings;
import oracle.jdeveloper.offlinedb.panels.GenerateMDDPanel;

/**
 * Generate Wizard for offline database support
 */
public class GenerateWizard extends Wizard
{
  // Help
  public static final String  HELP_WELCOME           = "f1_offdbgeneratewizardwelcome_html";
  /**
   * These help IDs are attached to the matching Navigable in the edit dialog and the matching Step
   * in the wizard.
   */
  public static final String  HELP_SELECT_OBJECTS    = "f1_offdbgeneratewizardselectobj_html";
  public static final String  HELP_GENERATE_OPTIONS  = "f1_offdbgeneratewizardgenerateopt_html";
  public static final String  HELP_SQL_SCRIPT        = "f1_offdbgeneratewizardsqlscriptopt_html";
  public static final String  HELP_CONNECTION        = "f1_offdbgeneratewizarddbconn_html";
  public static final String  HELP_RECONCILE         = "f1_offdbgeneratewizardcreateopt_html";
  public static final String  HELP_FINISH            = "f1_offdbgeneratewizardfinish_html";

  /**
   * Passed to WelcomePanel.newStep as the welcome page's identifier.
   */
  public static final String  WELCOME_ID             = "OFFLINEDB_GENERATE_WELCOME";

  /**
   * Legacy key for context properties
   */
  public static final String EDIT = "EDIT";

  /**
   * Set only by invoke; until then getContext hands out a fresh context.
   */
  private Context   m_context;
  
  
  /**
   * Created on the first generate and reused by later generates from this wizard instance.
   */
  private GenerateHandler m_handler;

  /**
   * True if the most recent generate from this wizard instance failed.
   */
  private boolean m_generateFailed;

  
	/**
   * Returns the current context, or a new IDE context if there is no current context
   * 
   * @return current context, or new IDE context if none
   */
	protected Context getContext()
	{
		// While no context has been stored, each call creates a new context, so two calls do not
		// return the same instance.
		if (m_context == null)
		  return Context.newIdeContext();
		return m_context; 
	}

	/**
   * Constructor
   */
	public GenerateWizard() 
  {
    super();
  }  

  /**
   * Allows the user to edit generate detail (MDD/DDL)... entry points to the display of 
   * the Navigable Dialog Launcher.
   * 
   * @param node 
   */
  public boolean invokeEditGenerateDialog(OfflineDBObjectProvider pro, GenerateDeploymentNode node) 
  {
    // The Descriptor will be null if there's no MDDG file to edit!
    GenerateDescriptor g = node.getDescriptor();

    // A null descriptor means there is nothing to edit; the user sees an error and false is
    // returned.
    if (g == null) 
    {
      MessageDialog.error(Ide.getMainWindow(), 
                          OfflineDBArb.getString(OfflineDBArb.GENERATE_DESCRIPTOR_MISSING),
                          OfflineDBArb.getString(OfflineDBArb.GENERATE_EDIT), null);
      return false;
    }
    
    // Put this descriptor into a namespace (it will be modified).  
    Namespace n = new Namespace();
    // The panels work on what g.copyTo(null) returns, and g is compared later with whatever the
    // namespace then holds.
    n.put("oracle.jdeveloper.offlinedb.model.GenerateDescriptor.KEY", g.copyTo(null));    
    // Same key the generate wizard uses, so the shared panels find the provider in either dialog.
    n.put("DBObjectProvider", pro);

    // The master panel is composed of 4 panels in a certain order. 
    // Select tab, generate tab, sqlscript, and connection
    String selectionTitle = OfflineDBArb.getString(OfflineDBArb.SELECT_OBJECTS);    
    // Panel classes are loaded by name on first use and cached in static fields shared by this
    // dialog and the wizard.
    Class selectionClass = selectionPanelClass;          
    
    if(selectionClass == null)
    {
      selectionClass = loadClass("oracle.jdeveloper.offlinedb.panels.GenerateSelectionPanel");
      selectionPanelClass = selectionClass;      
    }    
    
    Navigable selectionNav = new Navigable(selectionTitle, selectionClass);    
    selectionNav.setHelpID(HELP_SELECT_OBJECTS);

    String optionsTitle = OfflineDBArb.getString(OfflineDBArb.GENERATE_OPTIONS);
    Class optionsClass = optionsPanelClass;          
    
    if(optionsClass == null)
    {
      optionsClass = loadClass("oracle.jdeveloper.offlinedb.panels.GenerateOptionsPanel");
      optionsPanelClass = optionsClass;
      
    }        
    
    Navigable optionsNav = new Navigable(optionsTitle, optionsClass);    
    optionsNav.setHelpID(HELP_GENERATE_OPTIONS);

    String sqlTitle = OfflineDBArb.getString(OfflineDBArb.GENERATE_SQL_SCRIPT);
    Class sqlClass = sqlPanelClass;          
    
    if(sqlClass == null)
    {
      sqlClass = loadClass("oracle.jdeveloper.offlinedb.panels.GenerateSQLPanel");
      sqlPanelClass = sqlClass;
    }        
    
    Navigable sqlNav = new Navigable(sqlTitle, sqlClass);    
    sqlNav.setHelpID(HELP_SQL_SCRIPT);

    String connectionTitle = OfflineDBArb.getString(OfflineDBArb.GENERATE_CONNECTION);
    Class connectionClass = connectionPanelClass;          
    
    if(connectionClass == null)
    {
      connectionClass = loadClass("oracle.jdeveloper.offlinedb.panels.GenerateConnectionPanel");
      connectionPanelClass = connectionClass;
    }        
    
    Navigable connectionNav = new Navigable(connectionTitle, connectionClass); 
    connectionNav.setHelpID(HELP_CONNECTION);
    
    // Build the uber-panel, which is not really a wizard, but a container for the four 
    // other panels
    GenerateMDDPanel uberPanel = new GenerateMDDPanel(new Navigable[] { selectionNav, 
                                                                        optionsNav, 
                                                                        sqlNav,
                                                                        connectionNav });

    // Build a dialog with the uber-panel and display it
    TDialogLauncher dialog = new TDialogLauncher(Ide.getMainWindow(), 
                                                 OfflineDBArb.getString(OfflineDBArb.GENERATE_EDIT), 
                                                 uberPanel, n);
    
    // The descriptor is read back only when the dialog is confirmed, and the node is updated only
    // if the result is not equal to the original, so OK with no changes leaves the node untouched.
    if (dialog.showDialog()) 
    {
      // If user saved it, our namespace's descriptor comes back. 
      GenerateDescriptor descback = 
        (GenerateDescriptor)n.get("oracle.jdeveloper.offlinedb.model.GenerateDescriptor.KEY");
      
      // If the descriptor result and the descriptor we tossed in aren't .equals(), then 
      // store it
      if (!g.equals(descback))              
         node.setDescriptor(descback);         
    }
    
    // Returns true whether the dialog was confirmed or cancelled.
    return true;
  }

  /**
   * Invokes the generate wizard dialog 
   * 
   * @param pro
   * @param schema
   * @param selectedObjs
   * @return true if the user finished the wizard and generation did not fail
   */
  public boolean invokeGenerateWizard(OfflineDBObjectProvider pro, 
                                      Schema schema, 
                                      SchemaObject[] selectedObjs) 
  {    
    // Set only when the user finishes the wizard and generation does not fail.
    boolean retval = false;
    
    // The master wizard is composed of 6 panels (4 plus welcome/finish):
    // each with its own Step
    // Put contextual temporary items (such as schema and dboprovider) into a 
    // namespace for the dialog
    Namespace namespace = new Namespace();
    namespace.put("Schema", schema);
    namespace.put("DBObjectProvider", pro);

    // Initialize the default descriptor empty
    GenerateDescriptor descriptor = new GenerateDescriptor();
    namespace.put("oracle.jdeveloper.offlinedb.model.GenerateDescriptor.KEY", descriptor);
    
    // If we were given a set of object IDs, put them in the descriptor so the panels
    // know what to pre-select.
    if(selectedObjs != null) 
    {
      // Null entries are skipped; if none remain, the descriptor's object IDs are left unset.
      Collection ids = new ArrayList();
      
      for (int i=0; i<selectedObjs.length; i++)
      {
        if(selectedObjs[i] != null)
          ids.add(selectedObjs[i].getID());
      }
      
      if(ids.size() > 0)
        descriptor.setObjectIDs((DBObjectID[])ids.toArray(new DBObjectID[ids.size()]));
    }
    
    // Welcome panel
    Step welcome = 
      WelcomePanel.newStep(getShortLabel(), OfflineDBArb.getString(OfflineDBArb.GENERATE_WELCOME),
                           OfflineDBArb.getString(OfflineDBArb.GENERATE_WELCOME_DESC), 
                           WELCOME_ID, HELP_WELCOME);
                           
    // The page title is set separately from the title and text given to newStep.
    welcome.setPageTitle(OfflineDBArb.getString(OfflineDBArb.WELCOME));

    // Select Objects for Generate panel
    String selectionTitle = OfflineDBArb.getString(OfflineDBArb.SELECT_OBJECTS);    
    Class selectionClass = selectionPanelClass;
    
    if(selectionClass == null)
    {
      selectionClass = loadClass("oracle.jdeveloper.offlinedb.panels.GenerateSelectionPanel");
      selectionPanelClass = selectionClass;
    }      
           
    Step selectionStep = new Step(selectionTitle, 
                                  selectionClass, HELP_SELECT_OBJECTS);

    // Generate options panel
    String optionsTitle = OfflineDBArb.getString(OfflineDBArb.GENERATE_OPTIONS);
    Class optionsClass = optionsPanelClass;
        
    if(optionsClass == null)
    {
      optionsClass = loadClass("oracle.jdeveloper.offlinedb.panels.GenerateOptionsPanel");
      optionsPanelClass = optionsClass;
    }     
    
    Step optionsStep = new Step(optionsTitle, 
                                optionsClass, HELP_GENERATE_OPTIONS);

    // SQL Script panel
    String sqlTitle = OfflineDBArb.getString(OfflineDBArb.GENERATE_SQL_SCRIPT);
    Class sqlClass = sqlPanelClass;
    
    if(sqlClass == null)
    {
      sqlClass = loadClass("oracle.jdeveloper.offlinedb.panels.GenerateSQLPanel");
      sqlPanelClass = sqlClass;
    }
    
    Step sqlStep = new Step(sqlTitle, 
                                sqlClass, HELP_SQL_SCRIPT);

    // Connection panel
    String connectionTitle = OfflineDBArb.getString(OfflineDBArb.GENERATE_CONNECTION);
    Class connectionClass = connectionPanelClass;
    
    if(connectionClass == null)
    {
      connectionClass = loadClass("oracle.jdeveloper.offlinedb.panels.GenerateConnectionPanel");
      connectionPanelClass = connectionClass;
    }
    
    Step connectionStep = new Step(connectionTitle, 
                                   connectionClass, HELP_CONNECTION);
                                   
    // Finish Panel
    String summaryTitle = OfflineDBArb.getString(OfflineDBArb.FINISH);
    Class summaryClass = summaryPanelClass;
    
    if(summaryClass == null)
    {
      summaryClass = loadClass("oracle.jdeveloper.offlinedb.panels.GenerateSummaryPanel");
      summaryPanelClass= summaryClass;
    }
    
    Step finish = new Step(summaryTitle, 
                           summaryClass, HELP_FINISH);

    // Set up the steps we are to display
    Step[] steps = new Step[] { welcome, selectionStep, optionsStep, sqlStep, 
                                connectionStep, finish };

    // Build the master wizard
    FSMWizard wiz = new FSMWizard(steps, namespace);
    // The welcome and finish pages are the first and last entries of steps.
    wiz.setShowStepNumber(true);
    wiz.setWelcomePageAdded(true);
    wiz.setFinishPageAdded(true);
    wiz.setWizardTitle(OfflineDBArb.getString(OfflineDBArb.GENERATE_TITLE));
    wiz.updateImage(OfflineDBArb.getImage(OfflineDBArb.GENERATE_WIZ));
    WizardDialog dialog = wiz.getDialog(Ide.getMainWindow());

    // Run the dialog
    boolean done = dialog.runDialog();
    // The dialog is disposed before generating, so generation runs with no wizard window open.
    dialog.dispose();

    // If user clicked "finish"
    if (done) 
    {
      // We have been given (via the namespace) a descriptor that contains all 
      // pertinent detail set by the user between the panels...
      generate((GenerateDescriptor)namespace.get("oracle.jdeveloper.offlinedb.model.GenerateDescriptor.KEY"), pro);
      retval = !m_generateFailed;
    }
    
    return retval;
  }
  
  /**
   * Every chosen ID is cast to OfflineDBObjectID, so the descriptor may only hold IDs of that
   * class.
   */
  private void checkIDsProvider(GenerateDescriptor descriptor, OfflineDBObjectProvider pro)
  {
    // Make sure the offline provider is set up for each chosen object ID.
    DBObjectID[] chosenIDs = descriptor.getObjectIDs();

    for (int i=0; i<chosenIDs.length; i++)
    {
      pro.getObjectFactory().ensureProvider((OfflineDBObjectID)chosenIDs[i]);
    }
  }

  /**
   * A HandlerFailedException is recorded in m_generateFailed for callers; the handler itself
   * reports its errors to the user.
   */
  private void generate(GenerateDescriptor descriptor, OfflineDBObjectProvider pro)
  {
    if(m_handler == null)
      m_handler = new GenerateHandler();
    
    m_generateFailed = false;
    try
    {
      m_handler.handleGenerate(descriptor,pro);
    }
    catch(HandlerFailedException hfe)
    {
      m_generateFailed = true;
    }
  }

  public String getShortLabel() 
  {
    return OfflineDBArb.getString(OfflineDBArb.GENERATE_NEW);
  }  
  

  /**
   * The GenerateWizard key performs generate actions for SchemaNode or SchemaObjectNode(s)
   * selections.
   */
  public boolean isAvailable(Context context) 
  {
    Element e = context.getElement();

    // Availability covers only schema and schema object node selections.
    if (!(e instanceof SchemaNode) && !(e instanceof SchemaObjectNode)) 
    {
      return false;
    }

    Project p = context.getProject();
    return canGenerate(p);
  }


  /**
   * Invokes this wizard given the context (node, etc.)
   * 
   * @param context
   * @return true if completed successfully
   */
  public boolean invoke(Context context) 
  {
    m_context = context;
    Project proj = context.getProject();
    OfflineDBObjectProvider pro = OfflineDBObjectProvider.getDBObjectProvider(proj);

    Element[] selection = context.getSelection();
    Element elem = context.getElement();

    // Deployment nodes are handled on their own: with a null descriptor nothing happens and true
    // is returned.
    if(elem instanceof GenerateDeploymentNode)
    {
      GenerateDescriptor desc = ((GenerateDeploymentNode)elem).getDescriptor();
      if(desc != null)
      {
        checkIDsProvider(desc, pro);
        String[] params = getLegacyParams(context);
        // Without legacy parameters the generate runs at once; EDIT opens the edit dialog; any
        // other parameters do nothing and return true.
        if(params == null)
        {
          generate(desc,pro);
          return !m_generateFailed;
        }
        else if(params.length > 0 && params[0].equals("EDIT"))
          return invokeEditGenerateDialog(pro,(GenerateDeploymentNode)elem);
      }
      
      return true;
    }
    
    Schema schema = OfflineDBUtil.getSchema(context);
    // A HashSet drops an object selected twice and does not keep selection order.
    Collection selectedObjs = new HashSet();
    
    DBException dbe = null;
    
    // Non-SchemaObjectNode selections, such as type folders, are ignored.
    for (int i = 0; i < selection.length; i++) 
    {
      try 
      {
        // if a type has been selected, we don't do anything with it = we only 
        // care about leaf nodes and schema's
        if (selection[i] instanceof SchemaObjectNode) 
        {
          SchemaObject obj = pro.getObject((SchemaObjectNode)selection[i]);
          // At most one null can sit in the set; invokeGenerateWizard skips null entries.
          selectedObjs.add(obj); // Check later for nulls
        }
        
      } 
      catch (DBException e) 
      {           
        // Later exceptions are chained onto the first one, so the dialog can show every failure.
        if(dbe == null)
          dbe = e;
        else
          dbe.setNextException(e);
      }
    }

    // If there were exceptions building the set of selected objects, throw up a dialog
    // and return, since no one knows what to do at that point
    if(dbe != null)
    {
      // A single failed lookup cancels the whole generate, even if other objects resolved.
      DBExceptionDialog.showErrorDialog(Ide.getMainWindow(),
                                        this.getShortLabel(), dbe);
      return false;
    }
    
    SchemaObject[] selected = 
      (SchemaObject[])selectedObjs.toArray(new SchemaObject[selectedObjs.size()]);
    return invokeGenerateWizard(pro, schema, selected);
  }
  

  public String getLongLabel() 
  {
    return OfflineDBArb.getString(OfflineDBArb.GENERATE_DESC);
  }

  public Icon getIcon() 
  {
    return ConnectionArb.getIcon(ConnectionArb.SQLNODE_GIF);
  }
  
  /**
   * Can generates occur for this context?  
   *  
   * @param p
   * @return true or false
   */
  public static final boolean canGenerate(Project p) 
  {
    // A null project or missing database settings means generation is not offered.
    if (p != null) 
    {
      // Check that the project is configured for Oracle database
      OfflineDBProjectSettings settings = OfflineDBProjectSettings.getDatabaseSettings(p);
      if (settings != null) 
      {
        // Generation is allowed only when the data type source class is OracleDatabaseImpl or one
        // of its subclasses.
        Class source = settings.getDataTypeSettings().getSource();
        Class c = oracleDatabaseImplClass;
        
        if(c == null)
        {
          c = loadClass("oracle.javatools.db.ora.OracleDatabaseImpl");
          oracleDatabaseImplClass = c;         
        }
        
        if (c.isAssignableFrom(source)) 
          return true;
      }
    }

    return false;
  }
  
  /**
   * A missing class becomes NoClassDefFoundError, an unchecked error that propagates through every
   * caller.
   */
  private static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }    
  }
  
  // Cached config panel classes
  
  private static Class oracleDatabaseImplClass;
  /**
   * Static, so the loaded classes are shared by every GenerateWizard instance and filled lazily by
   * loadClass.
   */
  private static Class selectionPanelClass;
  private static Class optionsPanelClass;
  private static Class sqlPanelClass;
  private static Class connectionPanelClass;
  private static Class summaryPanelClass;  
}
