/*
 * Runs the IDE's central connection manager and keeps its store file, the connection nodes and
 * deployed projects in step with it. initialize registers "jdev.cm" URL handling and points
 * ConnectionManager at a DefaultConnectionStore kept as IDEConnections.xml in the "oracle.j2ee"
 * system directory. It then installs the controller and the editor delegate and listens to both
 * connection events and builds. Each added, removed or modified connection updates
 * ConnectionsProvider and rewrites the store file, with an error dialog on failure. After an
 * error-free build, the context recorded at buildWillStart decides which projects get a
 * connections.xml, without passwords, in their output directories.
 */
package oracle.jdevimpl.cm.dt;

import java.io.File;
import java.net.URL;
import java.util.Iterator;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.compiler.BuildSystemListener;
import oracle.ide.compiler.BuildSystemVetoException;
import oracle.ide.controller.Controller;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.model.Project;
import oracle.ide.model.Recognizer;
import oracle.ide.model.UpdateMessage;
import oracle.ide.model.Workspace;
import oracle.ide.model.Workspaces;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.IdeURLStreamHandlerFactory;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.ProfileIDs;
import oracle.jdeveloper.ant.AntManager;
import oracle.jdeveloper.ant.AntNode;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionEvent;
import oracle.jdeveloper.cm.ConnectionListener;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.DefaultConnectionStore;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.ConnectionEditor;
import oracle.jdeveloper.cm.dt.ConnectionNode;
import oracle.jdeveloper.cm.dt.ConnectionsProvider;
import oracle.jdeveloper.cm.dt.net.CmURLStreamHandlerFactory;
import oracle.jdeveloper.cm.dt.net.JDevCmURLFileSystemHelper;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.profiler.ProfilerAPI;

public class BaseConnectionAddin implements ConnectionListener,
                                            BuildSystemListener,
                                            Addin {
  /**
   * Set by every buildWillStart and never cleared, so buildFinished sees the context of the latest
   * build started; it is null only before the first build.
   */
  private Context _buildContext;

  public static final String CONNECTIONS_FILE = "IDEConnections.xml";

  /**
   * The central ConnectionManager for this Addin
   */
  private ConnectionManager cm;

  /**
   * Set only by _initializeConnectionManager. _saveDefinitions(boolean) dereferences it, so
   * connection events must not be saved before initialize has run.
   */
  private File propertiesFile;

  /**
   * Created in _initializeController; getController returns null until initialize has run.
   */
  private ConnectionController _controller;

  /**
   * Static reference to the singleton instance of this Addin implementation
   */
  private static BaseConnectionAddin _instance;

  private static Class connectionEditorImplClass = null;
  private static Class connectionExplorerClass = null;
  private static Class connectionNodeClass = null;

  /**
   * Returns the singleton instance of this Addin.
   */
  public static BaseConnectionAddin getInstance() {
    return _instance;
  }
  
  public Controller getController() {
    return _controller;
  }

  /**
   * getInstance returns null until the IDE constructs this addin. A second construction replaces
   * the earlier instance, which stops hearing of connection changes once this one initializes.
   */
  public BaseConnectionAddin() {
    // Get a reference to the singleton instance of this class
    _replaced = _instance;
    _instance = this;
  }

  /**
   * The instance this one displaced, or null for the first construction.
   * _initializeConnectionManager removes it from the manager's listeners before adding this one,
   * so change events reach a single addin.
   */
  private BaseConnectionAddin _replaced;

  /**
   * The URL stream handler factory and the "jdev.cm" file-system helper are registered before
   * anything else. The build listener is added only when a compiler exists, and the explorer
   * binding only when an ExplorerManager exists.
   */
  public void initialize() {

    IdeURLStreamHandlerFactory.addFactory(new CmURLStreamHandlerFactory());
    URLFileSystem.registerHelper("jdev.cm",
      JDevCmURLFileSystemHelper.getInstance());

    // initialize the connection manager
    _initializeConnectionManager();

    _initializeController();

    Class c = connectionEditorImplClass;
    if (c == null) {
      c = classForName("oracle.jdevimpl.cm.dt.cnpanels.ConnectionEditorImpl");
      connectionEditorImplClass = c;
    }
    ConnectionEditor.setConnectionEditorDelegateClass(c);
    // Register self as a build listener for the purpose of writing
    // connection information with deployed projects
    oracle.ide.compiler.Compiler compiler = oracle.ide.compiler.Compiler.getCompiler();

    if (compiler != null) {
      compiler.addBuildSystemListener(this);
    }

    // Register the connection recognizer
    Recognizer.registerLowPriorityRecognizer(new ConnectionRecognizer());

    final ExplorerManager explorerMgr = ExplorerManager.getExplorerManager();
    if (explorerMgr != null) {
      Class explorer = connectionExplorerClass;
      if (explorer == null) {
        explorer = 
          classForName("oracle.jdevimpl.cm.dt.explorer.ConnectionExplorer");
        connectionExplorerClass = explorer;
      }
      Class explorerClass = explorer;

      Class nodeClass = connectionNodeClass;
      if (nodeClass == null) {
        nodeClass = classForName("oracle.jdeveloper.cm.dt.ConnectionNode");
        connectionNodeClass = nodeClass;
      }
      explorerMgr.register(nodeClass, explorerClass, null, 
                           ConnectionArb.getString(ConnectionArb.EXPLORER_CAPTION_CONN),
                           null);
    }
  }

  
  /**
   * When connection-manager profiling is switched on, the setup is bracketed by a profiler start
   * and end event. Otherwise id stays -1 and is never used.
   */
  private void _initializeConnectionManager() {
    // Profiler event for initializing the connection manager
    int id = -1;
    if (ProfileIDs.PROFILE_INITCONMGR) {
      id = ProfilerAPI.startEvent(3402);
    }
    
    cm = ConnectionManager.getInstance();
    cm.setDefaultPrompter(null); // use the default prompter
    
    ExtensionRegistry er = ExtensionRegistry.getOracleRegistry();
    // The store path is the "oracle.j2ee" system directory's URL path plus IDEConnections.xml. The
    // same file is rewritten by _saveDefinitions(boolean) after every change.
    URL url = er.getSystemDirectory("oracle.j2ee");
    propertiesFile = new File(url.getPath(), BaseConnectionAddin.CONNECTIONS_FILE);
    
    DefaultConnectionStore dc =
      new DefaultConnectionStore(propertiesFile.getAbsolutePath(), true);
    cm.setConnectionStore(dc);
    if (_replaced != null) {
      cm.removeConnectionListener(_replaced);
    }
    cm.addConnectionListener(this);
    
    if (ProfileIDs.PROFILE_INITCONMGR) {
      ProfilerAPI.endEvent(id);
    }
  }

  
  /**
   * One controller serves two roles: it listens for context menus on every navigator node (the
   * null context class) and it is the controller behind ConnectionCommands' actions.
   */
  private void _initializeController() {
    _controller = new ConnectionController();
    NavigatorManager navMgr = NavigatorManager.getConnectionNavigatorManager();
    navMgr.addContextMenuListener(_controller, null);
    ConnectionCommands.setActionsController(_controller);
    ConnectionCommands.grabIdeActions(_controller);
  }


  /**
   * The event source is the new descriptor. After the provider adds it, the whole connection set
   * is rewritten to the store file, and any failure is shown in a dialog.
   */
  public void connectionAdded(ConnectionEvent e) {
    // Create a ConnectionNode for the new connection and add it to the
    // ConnectionProvider
    ConnectionsProvider conns = ConnectionsProvider.getInstance();
    ConnectionDescriptor desc = (ConnectionDescriptor) e.getSource();
    conns.addConnection(desc);
    // save connection information to file
    _saveDefinitions(true);
  }

  /**
   * The event source is the removed descriptor, and its name locates the node in
   * ConnectionsProvider.
   */
  public void connectionRemoved(ConnectionEvent e) {
    ConnectionDescriptor desc = (ConnectionDescriptor) e.getSource();
    String cName = desc.getConnectionName();
    ConnectionsProvider conns = ConnectionsProvider.getInstance();
    ConnectionNode cNode = conns.getConnectionNode(cName);
    // A live connection is closed before its node is removed from the provider. A connection of a
    // kind no folder was registered for has no node (ConnectionsProvider.addConnection).
    if (cNode != null && cNode.isConnected()) {
      ConnectionController.doDisconnect(cNode, null);
    }
    conns.removeConnection(cName);
    // save connection information to file
    _saveDefinitions(true);

  }

  /**
   * The event source carries the old descriptor, whose name finds the node, and the event data
   * carries the new one. An open node is disconnected before its descriptor is replaced. If
   * setConnectionDescriptor throws an IOException, the store is still saved and the structure
   * change still fired. For example, renaming "hr" to "hr2" fires both a structure change and a
   * rename, while an edit that keeps the name fires only the structure change.
   */
  public void connectionModified(ConnectionEvent e) {
    ConnectionsProvider conns = ConnectionsProvider.getInstance();
    ConnectionDescriptor desc = (ConnectionDescriptor) e.getSource();
    String cName = desc.getConnectionName();
    ConnectionNode cNode = conns.getConnectionNode(cName);
    if (cNode == null) {
      // no node to update; still save the new definition
      _saveDefinitions(true);
      return;
    }
    if (cNode.isOpen()) {
      ConnectionController.doDisconnect(cNode, null);
    }
    // From here desc is the new descriptor, and its name is compared against the old one below.
    desc = (ConnectionDescriptor) e.getData();
    String newName = desc.getConnectionName();
    try {
      cNode.setConnectionDescriptor(desc);
    } catch (java.io.IOException ex) {
      // as ConnectionsProvider: the node keeps its old descriptor
    }
    _saveDefinitions(true);

    UpdateMessage.fireStructureChanged(cNode);
    if (ModelUtil.areDifferent(cName, newName)) {
      UpdateMessage.fireObjectRenamed(cNode);
    }
  }

  public void connectionOpened(ConnectionEvent e) {
  }

  public void connectionClosed(ConnectionEvent e) {
  }

  public void buildWillStart(Context context  ) 
                               throws BuildSystemVetoException {
    _buildContext = context;
  }

  /**
   * Writes deployment copies only when errorCount is 0 and a build context was recorded. Builds of
   * an AntNode are skipped. A project in the context takes precedence. Otherwise a Workspaces
   * element covers every workspace, a Workspace covers its own projects, and any other element
   * writes nothing.
   */
  public void buildFinished(int errorCount,
                            int warningCount,
                            int infoCount) 
                               throws BuildSystemVetoException {
    if (errorCount == 0) {
      // determine what is being built
      if(_buildContext == null) return;
      Element element = _buildContext.getElement();
      if (element instanceof AntNode) {
        return;
      } else {
        Project project = _buildContext.getProject();
        if (project != null) {
          _saveDefinitionsForProject(project);
        } else {
          if (element instanceof Workspaces)
            _saveDefinitionsForWorkspaces((Folder)element);
          else if (element instanceof Workspace)
            _saveDefinitionsForWorkspace((Workspace)element);
        }
      }
    }
  }

  /**
   * Children that are not Workspace objects are ignored.
   */
  private void _saveDefinitionsForWorkspaces(Folder workspaces) {
    for (Iterator wIter = workspaces.getChildren(); wIter.hasNext();) {
      Object o = wIter.next();
      if (o instanceof Workspace) {
        Workspace wsp = (Workspace)o;
        _saveDefinitionsForWorkspace(wsp);
      }
    }
  }

  /**
   * Children that are not Project objects are ignored.
   */
  private void _saveDefinitionsForWorkspace(Workspace workspace) {
    for (Iterator pIter = workspace.getChildren(); pIter.hasNext();) {
      Object o = pIter.next();
      if (o instanceof Project) {
        Project p = (Project)o;
        _saveDefinitionsForProject(p);
      }
    }
  }

  /**
   * A project is skipped when Ant has a buildfile for it. It is also skipped when its classpath
   * cannot resolve the ConnectionManager class file or when it has no output directory. Otherwise
   * connections.xml is written into the output directory with passwords stripped, and failures
   * raise no dialog.
   */
  private void _saveDefinitionsForProject(Project project) {
    if (AntManager.getAntManager().getProjectBuildfile(project) != null) {
      // skip the direct writing of connections if Ant has
      // been enabled for the project
      return;
    }

    // determine if the project requires connections
    URLPath prjClsPath = PathsConfiguration.getInstance(project).getClassPath();
    String clsPath = "oracle/jdeveloper/cm/ConnectionManager.class";
    URL cmPath = prjClsPath.toBoundURL(clsPath);
    if (cmPath != null) {
      // the project as the Connection Manager on its classpath, so it
      // uses connections.  Save the connections to connections.xml in
      // the output directory
      URL outPath = JavaProject.getInstance(project).getOutputDirectory();
      if (outPath != null) {
        URL connURL = URLFactory.newURL(outPath, "connections.xml");
        String connPath = URLFileSystem.getPath(connURL);
        _saveDefinitions(connPath, true, false);
      }
    }
  } /* _saveDefinitionsForProject */


  /**
   * The IDE store copy keeps passwords, unlike the per-project copies, and uses the caller's
   * choice of error dialog.
   */
  private void _saveDefinitions(boolean showErrorDialog) {
    _saveDefinitions(propertiesFile.getAbsolutePath(), false, showErrorDialog);
  } /* _saveDefinitions */

  
  /**
   * deployToFile writes the manager's connections to the given path. Any exception it throws is
   * caught here, and with showErrorDialog set the message is shown later in a dialog.
   */
  private void _saveDefinitions(String pathToWrite,
                                boolean stripPasswords,
                                boolean showErrorDialog) {
    try {
      cm.deployToFile(pathToWrite, stripPasswords);
    } catch (Exception ex) {
      if (showErrorDialog) {
        _showExceptionDialog(ex);
      } else {
        _getExceptionMessage(ex);
      }
    }
  } /* _saveDefinitions */


  /**
   * Falls back to toString when the localized message is null or empty; for example, an
   * IOException built without a message yields "java.io.IOException".
   */
  private String _getExceptionMessage(final Exception ex) {
    String msg = ex.getLocalizedMessage();
    if ((msg == null) || (msg.equals("")))
      msg = ex.toString();
    return msg;
  } /* _getExceptionMessage */


  /**
   * The dialog is posted with invokeLater so it runs on the Swing event thread whatever thread
   * reported the failure. It is parented to the IDE main window, with the message placed in the
   * ERROR_SAVING_CONNECTIONS text.
   */
  private void _showExceptionDialog(final Exception ex) {
    try {
      SwingUtilities.invokeLater(
                      new Runnable() {
                          public void run() {
                            String msg = _getExceptionMessage(ex);
                            JOptionPane.showMessageDialog(Ide.getMainWindow(),
                              ConnectionArb.format(ConnectionArb.ERROR_SAVING_CONNECTIONS, msg),
                              ConnectionArb.getString(ConnectionArb.ERROR_SAVING_TITLE), JOptionPane.ERROR_MESSAGE);
                          }
                      });
    } catch (Exception e) {
    }
  } /* _showExceptionDialog */


  /**
   * Same conversion as in AppServerAddin: a missing class becomes an unchecked
   * NoClassDefFoundError with the original message.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
