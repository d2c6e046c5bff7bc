/*
 * Registers the connection-manager module's editors, nodes, browsers, explorers, debugger hooks
 * and settings with the IDE when the addin loads, and undoes part of that when it unloads.
 * initialize runs a fixed sequence of registration steps, each wrapped in _startEvent/_endEvent
 * profiler calls that share the one _eventHandle field, so those steps run one after another and
 * never nest. Classes are resolved by name through loadClass and cached in static Class fields, so
 * initialize and _registerIDEObjects reuse whichever lookup happened first. The instance fields
 * _plsqlTrans, _sourceFinder and _sourceFinderManager are set during initialize and released in
 * shutdown, while the ConnectionListener registration lets connectionRemoved drop the stored
 * options of deleted connections.
 */
package oracle.jdevimpl.cm.dt;

import javax.swing.JMenuItem;

import oracle.ide.Addin;
import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.cmd.ExitCommand;
import oracle.ide.cmd.ShutdownHook;
import oracle.ide.config.ClientSetting;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.explorer.TNode;
import oracle.ide.model.Connections;
import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Element;
import oracle.ide.model.IdeSystem;
import oracle.ide.model.Recognizer;
import oracle.ide.navigator.Extension;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.panels.Navigable;
import oracle.ide.runner.Debugger;
import oracle.ide.runner.Runner;
import oracle.javatools.db.GlobalSettings;
import oracle.jdeveloper.ProfileIDs;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionEvent;
import oracle.jdeveloper.cm.ConnectionListener;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.ds.db.DatabaseFactory;
import oracle.jdeveloper.cm.ds.db.ora.CMOracleDatabaseFactory;
import oracle.jdeveloper.cm.dt.BaseConnections;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.ConnectionsProvider;
import oracle.jdeveloper.cm.dt.browser.ConnectionBrowserFactory;
import oracle.jdeveloper.cm.dt.wizard.DBWizardFactoryRegistry;
import oracle.jdeveloper.profiler.ProfilerAPI;
import oracle.jdeveloper.runner.Source;
import oracle.jdeveloper.runner.SourceFinder;
import oracle.jdeveloper.runner.SourceFinderManager;
import oracle.jdevimpl.cm.dt.browser.jdbc.JdbcBrowserController;
import oracle.jdevimpl.cm.dt.compiler.PlSqlTranslator;
import oracle.jdevimpl.cm.dt.config.ConnectionOptions;
import oracle.jdevimpl.cm.dt.insight.DatabaseInsightAddin;
import oracle.jdevimpl.cm.dt.runner.PlSqlStarterFactory;
import oracle.jdevimpl.cm.dt.sqlplus.SqlNode;
import oracle.jdevimpl.cm.dt.sqlplus.SqlPlusOptions;
import oracle.jdevimpl.cm.dt.wizards.OracleDBWizardFactory;
import oracle.jdevimpl.debugger.jdi.DebugJDIFileSystemHelperFactory;
import oracle.jdevimpl.debugger.probe.DebugProbeConnector;
import oracle.jdevimpl.debugger.support.DebugFactory;
import oracle.jdevimpl.runner.debug.DatabaseDebuggingHelperImpl;
import oracle.jdevimpl.runner.debug.SmartPlsql;
import oracle.jdevimpl.runner.debug.ToolTipPlsql;

//-----------------------------------------------------------------------------
/**
 * DatabaseAddin is the main class for the Connection Manager module.
 */
public final class DatabaseAddin implements ConnectionListener,
                                            ShutdownHook,
                                            Addin {

  public DatabaseAddin() {
    super();
  }

  /**
   * Called when this addin is loaded.
   */
  public void initialize() {

    // Registering as a listener first means connectionRemoved prunes stored options for every
    // connection deleted from this point until shutdown removes the listener.
    ConnectionManager.getInstance().addConnectionListener(this);

    // supply provider for the ojb Connections
    _startEvent("Registering connections");
    // _registerConnections adds the DatabaseConnections node only when the IDE system's child for
    // the Connections class really is a Connections instance; otherwise nothing is registered and
    // initialization carries on.
    _registerConnections();
    _endEvent();

    // register the connection browsers for each connection type
    _startEvent("Registering Browsers");
    _registerBrowsers();
    _endEvent();

    _startEvent("Registering IDE Objects");
    _registerIDEObjects();
    _endEvent();
    
    _startEvent("Initializing db insight");
    _initializeDatabaseInsight();
    _endEvent();
    
    _startEvent("Initializing PL/SQL Translator");
    // The translator is kept in _plsqlTrans so shutdown can call its shutdown method and clear the
    // reference.
    _plsqlTrans = new PlSqlTranslator();
    _plsqlTrans.initialize();
    _endEvent();
    
    _startEvent("Registering factories");
    DatabaseFactory.registerFactory(new CMOracleDatabaseFactory());
    // Cache pattern used throughout: loadClass runs only while the static field is still null, and
    // its result is stored so every later lookup of the same name skips Class.forName.
    Class o = oracleDatabaseClass;
    if (o == null) {
      o = loadClass("oracle.javatools.db.ora.OracleDatabase");
      oracleDatabaseClass = o;
    }
    // The wizard factory is keyed by the Class object cached in oracleDatabaseClass, so callers
    // must look it up with that same class.
    DBWizardFactoryRegistry.registerDBWizardFactory(o, 
                            new OracleDBWizardFactory());
    _endEvent();
    
    //debugger support
    PlSqlStarterFactory masf = new PlSqlStarterFactory();
    Runner runner = Runner.getRunner();
    Class c;
    c = plSqlBaseNodeClass;
    if (c == null) {
      c = loadClass("oracle.jdeveloper.cm.dt.browser.jdbc.PlSqlBaseNode");
      plSqlBaseNodeClass = c;
    }
    // The starter factory is tied to the PlSqlBaseNode class, which is the same class later given
    // to the code editor and navigator in _registerIDEObjects through the shared cache.
    runner.registerStarterFactory(c, masf);
            
    c = debugProbeConnectorClass;
    if (c == null) {
      c = loadClass("oracle.jdevimpl.debugger.probe.DebugProbeConnector");
      debugProbeConnectorClass = c;
    }
		// The literal 3 is passed unchanged along with the connector class and the version string
		// DebugProbeConnector reports.
		DebugFactory.registerDebugConnector(3, c,
				DebugProbeConnector.getVersion());

    DebugJDIFileSystemHelperFactory.initialize(); 
    DatabaseDebuggingHelperImpl.initialize();
    
    Debugger debugger = Debugger.getDebugger();
    // getDebugger can return null; in that case the smart-data and tooltip providers are skipped
    // without error.
    if (debugger != null) {
      debugger.addSmartDataProvider(new SmartPlsql());
      debugger.addToolTipExpressionProvider(new ToolTipPlsql());
    }
    
    // Because canShutdown always returns true, this hook never blocks the IDE from exiting.
    ExitCommand.addShutdownHook(this);
  }

  /**
   * Called when this addin is unloaded.
   */
  public void shutdown() 
  {
    // Removing the listener first stops connectionRemoved from running against settings while the
    // rest of the addin is being torn down.
    ConnectionManager.getInstance().removeConnectionListener(this);
 
    // shut down the PL/SQL translator
    if (_plsqlTrans != null) {
      _plsqlTrans.shutdown();
      _plsqlTrans = null;
    }
    
    // Removes the exact finder and manager instances that _registerIDEObjects added, then clears
    // the fields so they are not kept after unload.
    Source.removeSourceFinder(_sourceFinder);
    _sourceFinder = null;
    
    Source.removeSourceFinderManager(_sourceFinderManager);
    _sourceFinderManager = null;
    
  }

  /**
   * @see ShutdownHook.canShutdown()
   */
  public boolean canShutdown() {
    return true;
  }

  /**
   * @see ConnectionListener.connectionAdded
   */
  public void connectionAdded(ConnectionEvent cEvent) {
  }

  /**
   * @see ConnectionListener.connectionRemoved
   */
  public void connectionRemoved(ConnectionEvent cEvent) {
    // The event source is cast to ConnectionDescriptor, so a listener event with any other source
    // type throws ClassCastException here.
    ConnectionDescriptor desc = (ConnectionDescriptor)cEvent.getSource();
    String cName = desc.getConnectionName();
    ConnectionOptions opts = 
      (ConnectionOptions)Ide.getSettings().getData("ConnectionOptions");
    // getData returns null when no ConnectionOptions are stored under that key, in which case
    // there is nothing to prune.
    if (opts != null) {
      opts.removeConnection(cName);
    }
  }

  /**
   * @see ConnectionListener.connectionModified
   */
  public void connectionModified(ConnectionEvent cEvent) {
  }

  /**
   * @see ConnectionListener.connectionOpened
   */
  public void connectionOpened(ConnectionEvent cEvent) {
  }

  /**
   * @see ConnectionListener.connectionClosed
   */
  public void connectionClosed(ConnectionEvent cEvent) {
  }

  private static void _registerConnections() {
    IdeSystem sys = Ide.getSystem();

    Class c = connectionsClass;
    if (c == null) {
      c = loadClass("oracle.ide.model.Connections");
      connectionsClass = c;
    }
    Element elem = sys.getChild(c);

    if (elem instanceof Connections) {
      Connections cns = (Connections)elem;
      // Register what is needed with OJB
      ConnectionsProvider localConnections =
        ConnectionsProvider.getInstance();
      // The same DatabaseConnections node is both attached under the Connections element and
      // registered with ConnectionsProvider under its own connection class name, so both paths
      // reach one object.
      BaseConnections cTypeNode = new DatabaseConnections();
      cns.add(cTypeNode);
      localConnections.registerConnectionClass(cTypeNode.getConnectionClassName(),
                                               cTypeNode);

    }
  }

  private static void _registerBrowsers() {
    ConnectionBrowserFactory cbf = ConnectionBrowserFactory.getInstance();
    // register jdbc browser
    cbf.registerConnectionBrowser("JDBC",
      ORACLE_JDBC_BROWSER_CLASS);
    cbf.registerConnectionBrowser("ORACLE_JSERVER",
      ORACLE_JDBC_BROWSER_CLASS);
    cbf.registerConnectionBrowser("ORACLE_LITE",
      ORACLE_JDBC_BROWSER_CLASS);
    cbf.registerConnectionBrowser("OTHER_JDBC",
      JDBC_BROWSER_CLASS);
    cbf.registerConnectionBrowser("JDBC_ODBC",
      JDBC_BROWSER_CLASS);

    // The returned controller is discarded; the call is made only for the effect of getInstance
    // being invoked during initialization.
    JdbcBrowserController.getInstance();
  }
  
  private void _registerIDEObjects()
  {

    // eventHandle stays -1 unless the profiling flag is on, and the matching endEvent at the
    // bottom is guarded by the same flag.
    int eventHandle = -1;
    if (ProfileIDs.PROFILE_REGISTERCMOBJECTS)
    {
      eventHandle = ProfilerAPI.startEvent(3403);
    }
    AddinManager mgr = AddinManager.getAddinManager();
    Class c = codeEditorAddinClass;
    if (c == null) {
      c = loadClass("oracle.ide.ceditor.CodeEditorAddin");
      codeEditorAddinClass = c;
    }
    // Fetches the already loaded code editor addin by its class and casts it to EditorAddin, so a
    // different addin type under that class would fail with ClassCastException.
    EditorAddin addin = (EditorAddin)mgr.getAddin(c);

    Class c1 = plSqlBaseNodeClass;
    if (c1 == null) {
      c1 = loadClass("oracle.jdeveloper.cm.dt.browser.jdbc.PlSqlBaseNode");
      plSqlBaseNodeClass = c1;
    }
    Class psn = c1;

    Class c2 = sqlNodeClass;
    if (c2 == null) {
      c2 = loadClass("oracle.jdevimpl.cm.dt.sqlplus.SqlNode");
      sqlNodeClass = c2;
    }
    Class sn = c2;

    Class[] newTypes = new Class[] { psn, sn };
    // Extending the editor with both node classes lets PlSqlBaseNode and SqlNode documents open in
    // the code editor; both are then marked as TYPE_PLSQL.
    EditorManager.getEditorManager().extend(addin, newTypes);
    CodeEditor.registerNodeType(psn, CodeEditor.TYPE_PLSQL);
    CodeEditor.registerNodeType(sn, CodeEditor.TYPE_PLSQL);
  
  
    // The hasData checks keep any options already stored and create defaults only when a key is
    // missing.
    ClientSetting ideSettings = ClientSetting.findOrCreate("oracle.j2ee");
    // Force default properties and create them if necessary.
    if (!ideSettings.hasData("SqlPlusOptions")) {
      ideSettings.putData("SqlPlusOptions", new SqlPlusOptions());
    }
    if (!ideSettings.hasData("ConnectionOptions")) {
      ideSettings.putData("ConnectionOptions", new ConnectionOptions());
    }
    // After the checks above this lookup yields either the stored options or the default just put
    // in, so opt is non-null.
    ConnectionOptions opt =
      (ConnectionOptions)ideSettings.getData("ConnectionOptions");
    GlobalSettings.getInstance().setValidateDataTime(opt.isValidateDateTime());
    String optionsLabel = ConnectionArb.getString(ConnectionArb.CONFIG_PANEL_NAME);
    c = connectionOptionsPanelClass;
    if (c == null) {
      c = loadClass("oracle.jdevimpl.cm.dt.config.ConnectionOptionsPanel");
      connectionOptionsPanelClass = c;
    }
    // The options panel is registered by class with a localized label, so the panel itself is
    // created by the settings UI rather than here.
    ClientSetting.registerUI(new Navigable(optionsLabel, c));

    // register the SQL Node class with the Recognizer.
    Recognizer.mapExtensionToClass(".sql", sn);
    // Together with the preceding mapping, files ending in .sql become SqlNode documents labelled
    // with the localized SQL document text.
    Recognizer.registerDocumentInfo(sn,
       new DocumentInfo(ConnectionArb.getString(ConnectionArb.SQL_DOCUMENT_LABEL)));

    // File dialogs gain the SqlNode filter and a localized filter for the .pls extension.
    DialogUtil.addURLFilter(SqlNode.SQL_FILTER);
    String plsFilterName = ConnectionArb.getString(ConnectionArb.PLSQL_URLFILTER_TEXT); 
    DialogUtil.addURLFilter(new DefaultURLFilter(plsFilterName, ".pls"));
    
    // The finder and manager are stored in fields so shutdown can hand the same instances back to
    // Source for removal.
    _sourceFinder = new CmSourceFinder();
    Source.addSourceFinder(_sourceFinder);
    _sourceFinderManager = new CmSourceFinderManager();
    Source.addSourceFinderManager(_sourceFinderManager);
  
    NavigatorManager navManager =
      NavigatorManager.getConnectionNavigatorManager();

    // The extension is registered for PlSqlBaseNode; its updateContext fills the navigator context
    // with the active project and workspace.
    navManager.registerExtension(new ConnectionNavigatorExtension(), psn);

    Class c4 = databaseConnectionNodeClass;
    if (c4 == null) {
      c4 = loadClass("oracle.jdeveloper.cm.dt.DatabaseConnectionNode");
      databaseConnectionNodeClass = c4;
    }
    Class dcnode = c4;
    Class c5 = defaultConnectionFilterClass;
    if (c5 == null) {
      c5 = loadClass("oracle.jdevimpl.cm.dt.browser.jdbc.DefaultConnectionFilter");
      defaultConnectionFilterClass = c5;
    }
    Class dcf = c5;
    // Attaches DefaultConnectionFilter to DatabaseConnectionNode, with null passed as the third
    // argument.
    navManager.registerFilter(dcnode, dcf, null);
    // One listener instance serves both DatabaseConnections and Connections nodes, so their
    // context menus offer the same new-connection item.
    ContextMenuListener contextMenuListener =
      new ConnectionContextMenuListener();
    
    Class c6 = databaseConnectionsClass;
    if (c6 == null) {
      c6 = loadClass("oracle.jdevimpl.cm.dt.DatabaseConnections");
      databaseConnectionsClass = c6;
    }
    Class dcons = c6;
    navManager.addContextMenuListener(contextMenuListener, 
                                      dcons);

    Class c7 = connectionsClass;
    if (c7 == null) {
      c7 = loadClass("oracle.ide.model.Connections");
      connectionsClass = c7;
    }
    Class conns = c7;
    navManager.addContextMenuListener(contextMenuListener, 
                                      conns);

    ExplorerManager explorerMgr = ExplorerManager.getExplorerManager();
    // Explorer registration happens only when an ExplorerManager exists; otherwise no explorers
    // are registered and the method still ends its profiler event.
    if (explorerMgr != null) {
      Class exp;
      Class t1;
      Class sequence;
      Class sequencee;
      Class synonym;
      Class synonyme;
      Class table;
      Class tablee;
      Class mviewn;
      Class mviewe;

 
      Class c8 = connectionExplorerClass;
      if (c8 == null) {
        c8 = loadClass("oracle.jdevimpl.cm.dt.explorer.ConnectionExplorer");
        connectionExplorerClass = c8;
      }
      exp = c8;

      Class c82 = databaseConnectionNodeClass;
      if (c82 == null) {
        c82 = loadClass("oracle.jdeveloper.cm.dt.DatabaseConnectionNode");
        databaseConnectionNodeClass = c82;
      }
      t1 = c82;
      // Each register call pairs a node class with the explorer class that shows it and a
      // localized caption; the null arguments are passed through unchanged.
      explorerMgr.register(t1,
                           exp,
                           null,
                           ConnectionArb.getString(ConnectionArb.EXPLORER_CAPTION_CONN),
                           null);

      Class c86;
      c86 = sequenceExplorerClass;
      if (c86 == null) {
        c86 = loadClass("oracle.jdevimpl.cm.dt.explorer.sequence.SequenceExplorer");
        sequenceExplorerClass = c86;
      }
      sequencee = c86;
      c86 = sequenceNodeClass;
      if (c86 == null) {
        c86 = loadClass("oracle.jdeveloper.cm.dt.browser.jdbc.SequenceNode");
        sequenceNodeClass = c86;
      }
      sequence = c86;
      explorerMgr.register(sequence,
                           sequencee,
                           null,
                           ConnectionArb.getString(ConnectionArb.EXPLORER_CAPTION_SEQUENCE),
                           null);

      Class c88;
      c88 = synonymExplorerClass;
      if (c88 == null) {
        c88 = loadClass("oracle.jdevimpl.cm.dt.explorer.synonym.SynonymExplorer");
        synonymExplorerClass = c88;
      }
      synonyme = c88;
      c88 = synonymNodeClass;
      if (c88 == null) {
        c88 = loadClass("oracle.jdeveloper.cm.dt.browser.jdbc.SynonymNode");
        synonymNodeClass = c88;
      }
      synonym = c88;
      explorerMgr.register(synonym,
                           synonyme,
                           null,
                           ConnectionArb.getString(ConnectionArb.EXPLORER_CAPTION_SYNONYM), 
                           null);

      Class c810;
      c810 = tableExplorerClass;
      if (c810 == null) {
        c810 = loadClass("oracle.jdevimpl.cm.dt.explorer.table.TableExplorer");
        tableExplorerClass = c810;
      }
      tablee = c810;
      c810 = tableNodeClass;
      if (c810 == null) {
        c810 = loadClass("oracle.jdeveloper.cm.dt.browser.jdbc.TableNode");
        tableNodeClass = c810;
      }
      table = c810;
      explorerMgr.register(table, 
                           tablee,
                           null,
                           ConnectionArb.getString(ConnectionArb.EXPLORER_CAPTION_RELATION), 
                           null);

      // views share the table explorer
      Class c812 = viewNodeClass;
      if (c812 == null) {
        c812 = loadClass("oracle.jdeveloper.cm.dt.browser.jdbc.ViewNode");
        viewNodeClass = c812;
      }
      // ViewNode is registered with tablee, the table explorer class, and the same relation
      // caption as tables.
      explorerMgr.register(c812, tablee,
                           null,
                           ConnectionArb.getString(ConnectionArb.EXPLORER_CAPTION_RELATION), 
                           null);

      Class c814;
      c814 = mviewNodeClass;
      if (c814 == null) {
        c814 = loadClass("oracle.jdeveloper.cm.dt.browser.jdbc.MViewNode");
        mviewNodeClass = c814;
      }
      mviewn = c814;
      Class c815;
      c815 = mviewExplorerClass;
      if (c815 == null) {
        c815 = loadClass("oracle.jdevimpl.cm.dt.explorer.mview.MViewExplorer");
        mviewExplorerClass = c815;
          }
      mviewe = c815;
      // Materialized-view nodes get their own explorer, loaded and cached like the others.
      explorerMgr.register(mviewn,
                           mviewe,
                           null,
                           ConnectionArb.getString(ConnectionArb.EXPLORER_CAPTION_MVIEW), 
                           null);
          
      Class c816 = mviewLogNodeClass;
      if (c816 == null) {
        c816 = loadClass("oracle.jdeveloper.cm.dt.browser.jdbc.MViewLogNode");
        mviewLogNodeClass = c816;
          }
      Class mviewLogn = c816;
                    
      Class c817;
      c817 = mviewLogExplorerClass;
      if (c817 == null) {
        c817 = loadClass("oracle.jdevimpl.cm.dt.explorer.mview.MViewLogExplorer");
        mviewLogExplorerClass = c817;
      }
      Class mviewLoge = c817;
      // Log nodes use a separate explorer class and caption from the materialized-view nodes
      // above.
      explorerMgr.register(mviewLogn,
                           mviewLoge,
                           null,
                           ConnectionArb.getString(ConnectionArb.EXPLORER_CAPTION_MVIEW_LOG), 
                           null);
    }

    // Closing the event here pairs with the guarded startEvent above; when profiling is off no
    // event was opened.
    if (ProfileIDs.PROFILE_REGISTERCMOBJECTS)
    {
      ProfilerAPI.endEvent(eventHandle);
    }
  }


  /**
   * Ignores the activated nodes and writes the active project and workspace into the given
   * context, returning that same object.
   */
  private final static class ConnectionNavigatorExtension implements Extension
  {
    public Context updateContext(Context context, TNode[] activatedNodes)
    {
      context.setProject(Ide.getActiveProject());
      context.setWorkspace(Ide.getActiveWorkspace());
      return context;
    }
  }

  
 /**
  * Special CM Addins
  * Loads the addins that handle database objects
  * the first time they are needed.
  */
  public static synchronized void initializeDBAddins() {
    // Synchronization plus the flag runs the loadset at most once even with concurrent callers;
    // the flag is set only after initAddinLoadset returns, so a call that throws leaves a later
    // call free to retry.
    if (!_addinsInit) {
      // init AddinLoadset "ConnMgr" which is a set of addins 
      // required for handling database objects.
      AddinManager am = AddinManager.getAddinManager();
      am.initAddinLoadset(CONN_MGR_ADDIN_PREFIX);
      _addinsInit=true;
    }
  }

  /**
   * Special helper method
   * to load a class program dynamically
   * @param <code>String</code> class name 
   */
  static Class loadClass(String className) {
    // load class runtime
    Class cl = null;
    try {
      // Class.forName resolves and initializes the class through this class's loader; a
      // ClassNotFoundException is rethrown as NoClassDefFoundError, an Error, so callers need no
      // checked handling and a missing class aborts the registration in progress.
      cl = Class.forName(className);
    } catch (ClassNotFoundException e) {
      // this error should not happen
      throw new NoClassDefFoundError(e.getMessage());
    }
    return cl;
  }

  //  A member variable because it is only created on-demand
  private static JMenuItem NEWDB_CONNECTION;

  private final static class ConnectionContextMenuListener implements ContextMenuListener {
    public void menuWillShow(ContextMenu popup) {
      // The menu item is created from the first popup shown and then kept in the static field, so
      // every later popup and every listener instance reuses that one item.
      if (NEWDB_CONNECTION == null) {
        NEWDB_CONNECTION = popup.createMenuItem(ConnectionCommands.actionNewDbConn, 1.0f);
      }
      final float W = 1.0f;
      // The item is added at weight 1.0, the same value used when it was created.
      popup.add(NEWDB_CONNECTION, W);
    }

    public void menuWillHide(ContextMenu contextMenu) {
    }

    public boolean handleDefaultAction(Context context) {
      // Returning false means this listener never handles the default action for the context.
      return false;
    }
  }

  private void _startEvent(String tag) {
    // Profiler ID 3404 is passed with the step's tag; when the flag is off the handle is -1 so
    // _endEvent does nothing.
    _eventHandle = ProfileIDs.PROFILE_MISCMEVENT ? ProfilerAPI.startEvent(3404, tag) : -1;
  }

  private void _endEvent() {
    // The -1 check skips endEvent for steps that were started with profiling off.
    if (_eventHandle != -1) {
      ProfilerAPI.endEvent(_eventHandle);
    }
  }
  
  private static void _initializeDatabaseInsight() {
    // The insight factory is registered with the code editor only when the cm.insight property
    // enables it.
    if (DatabaseAddin.useDatabaseInsight()) {
      CodeEditor.registerFactory(new DatabaseInsightAddin());
    }
  }

  public static boolean useDatabaseInsight() {
    // An unset property defaults to "true", and the comparison ignores case, so "TRUE" enables
    // insight while "yes" or "false" disables it.
    String useInsight = Ide.getProperty("cm.insight", "true");

    if (null != useInsight && useInsight.equalsIgnoreCase("true")) {
      return true;
    }
    return false;
  }

  private PlSqlTranslator _plsqlTrans;
  /**
   * Holds the handle of the step currently being profiled; each _startEvent overwrites it, which
   * is why the steps in initialize cannot overlap.
   */
  private int _eventHandle;
  private SourceFinder _sourceFinder;
  private SourceFinderManager _sourceFinderManager;
  
  /**
   * Name of the addin loadset initialized by initializeDBAddins.
   */
  private static final String CONN_MGR_ADDIN_PREFIX = "ConnMgr";
  /**
   * Guarded by the class lock taken in initializeDBAddins.
   */
  private static boolean _addinsInit=false;
  /**
   * Browser class name used for the OTHER_JDBC and JDBC_ODBC connection types.
   */
  static final String JDBC_BROWSER_CLASS =
    "oracle.jdevimpl.cm.dt.browser.jdbc.JdbcBrowser";

  /**
   * Browser class name shared by the JDBC, ORACLE_JSERVER and ORACLE_LITE connection types.
   */
  static final String ORACLE_JDBC_BROWSER_CLASS = 
    "oracle.jdevimpl.cm.dt.browser.jdbc.OracleJdbcBrowser";
  /**
   * These static fields cache classes resolved by loadClass; each starts null and is filled on
   * first lookup.
   */
  private static Class codeEditorAddinClass;
  private static Class plSqlBaseNodeClass;
  private static Class sqlNodeClass;
  private static Class connectionOptionsPanelClass;

  private static Class databaseConnectionNodeClass;
  private static Class defaultConnectionFilterClass;
  private static Class databaseConnectionsClass;
  private static Class connectionsClass;

  private static Class connectionExplorerClass;
  private static Class sequenceExplorerClass;
  private static Class sequenceNodeClass;
  private static Class synonymExplorerClass;
  private static Class synonymNodeClass;
  private static Class tableExplorerClass;
  private static Class tableNodeClass;
  private static Class viewNodeClass;
  private static Class mviewNodeClass;
  private static Class mviewExplorerClass;
  private static Class mviewLogNodeClass;
  private static Class mviewLogExplorerClass;
  private static Class oracleDatabaseClass;
  
  private static Class debugProbeConnectorClass;
}
