/*
 * Sets up application-server connection support in the IDE when the addin is initialized. It adds
 * an application-server folder to the system Connections element and maps connection type names to
 * browser class names. It registers node filters and a shared new-connection context-menu listener
 * in the Connection Navigator, and binds the connection explorer to the OC4J connection node type.
 * initialize runs these steps in that order, and the explorer step is last. Each Class it needs is
 * loaded by name on first use and cached in a static field. A class that cannot be loaded surfaces
 * as NoClassDefFoundError and stops the rest of initialize.
 */
package oracle.jdevimpl.cm.dt;

import javax.swing.JMenuItem;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.model.Connections;
import oracle.ide.model.Element;
import oracle.ide.model.IdeSystem;
import oracle.ide.navigator.NavigatorManager;
import oracle.jdeveloper.cm.dt.BaseConnections;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.ConnectionsProvider;
import oracle.jdeveloper.cm.dt.browser.ConnectionBrowserFactory;

public class AppServerAddin implements Addin {
  /**
   * Browser implementations are named as strings and handed to ConnectionBrowserFactory by name;
   * this class never loads them itself.
   */
  final static String JNDI_BROWSER_CLASS = 
                                "oracle.jdevimpl.cm.dt.browser.jndi.JNDIBrowser";
  final static String J2EE_BROWSER_CLASS = 
                                "oracle.jdevimpl.cm.dt.browser.j2ee.J2EEBrowser";

  /**
   * Lazily filled Class caches, null until the first lookup through classForName stores the
   * result. connectionsClass is shared: _registerConnections fills it and _registerFilters reuses
   * it.
   */
  private static Class serverNodeClass = null;
  private static Class serverFilterClass = null;
  private static Class applicationNodeClass = null;
  private static Class applicationFilterClass = null;
  private static Class appServerConnectionsClass = null;
  private static Class connectionsClass = null;
  private static Class connectionExplorerClass = null;
  private static Class oc4jConnectionNodeClass = null;

  public void initialize() {
    _registerConnections();
    _registerBrowsers();
    _registerFilters();

    // The explorer registration is skipped entirely when no ExplorerManager is available.
    final ExplorerManager explorerMgr = ExplorerManager.getExplorerManager();
    if (explorerMgr != null) {
      Class explorer = connectionExplorerClass;
        if (explorer == null) {
          explorer = 
            classForName("oracle.jdevimpl.cm.dt.explorer.ConnectionExplorer");
          connectionExplorerClass = explorer;
        }
      Class explorerClass = explorer;

      Class nodeClass = oc4jConnectionNodeClass;
      if (nodeClass == null) {
        nodeClass = 
            classForName("oracle.jdeveloper.cm.dt.Oc4jConnectionNode");
        oc4jConnectionNodeClass = nodeClass;
      }
      // Binds OC4J connection nodes to the connection explorer under the localized connections
      // caption, so selecting such a node opens that explorer.
      explorerMgr.register(nodeClass, explorerClass, null, 
                           ConnectionArb.getString(ConnectionArb.EXPLORER_CAPTION_CONN), 
                           null);
    }
  }

  public void shutdown() {
  }

  public boolean canShutdown() {
    return true;
  }

  /**
   * Only when the system child keyed by the Connections class really is a Connections instance
   * does anything happen. In that case a new AppServerConnections folder is added to it and
   * registered with ConnectionsProvider under its class name "CLASS_APPSERVER", so the element
   * tree and provider lookups by that name reach the same folder object. If the child is missing
   * or of another type, no folder is registered.
   */
  private static void _registerConnections() {
    final IdeSystem system = Ide.getSystem();
    Class c = connectionsClass;
      if (c == null) {
        c = classForName("oracle.ide.model.Connections");
        connectionsClass = c;
      }
    final Element element = system.getChild(c);
    if (element instanceof Connections) {
      Connections cns = (Connections)element;
      ConnectionsProvider localConnections = 
        ConnectionsProvider.getInstance();

      BaseConnections appServerConnections = new AppServerConnections();
      cns.add(appServerConnections);
      localConnections.registerConnectionClass(appServerConnections.getConnectionClassName(),
                                                 appServerConnections);
    }
  }

  /**
   * Four type names share two browsers: "JNDI" and "OC4J" both map to the JNDI browser, and
   * "J2EE_1.4" and "IAS_OPMN" both map to the J2EE browser.
   */
  private static void _registerBrowsers() {
    // Register browsers for connection types
    ConnectionBrowserFactory cbf = ConnectionBrowserFactory.getInstance();
    cbf.registerConnectionBrowser("JNDI", JNDI_BROWSER_CLASS);
    cbf.registerConnectionBrowser("OC4J", JNDI_BROWSER_CLASS);

    cbf.registerConnectionBrowser("J2EE_1.4", J2EE_BROWSER_CLASS);
    cbf.registerConnectionBrowser("IAS_OPMN", J2EE_BROWSER_CLASS);
  }

  private static void _registerFilters() {
    // Register filters in the Connection Navigator
    final NavigatorManager mgr = NavigatorManager.getConnectionNavigatorManager();
    // Each filter registration pairs a node class with its filter class, ServerFilter for
    // ServerNode and ApplicationFilter for ApplicationNode; both are loaded through the cached
    // lookup.
    Class serverNode = serverNodeClass;
      if (serverNode == null) {
        serverNode = 
          classForName("oracle.jdeveloper.cm.dt.browser.j2ee.ServerNode");
        serverNodeClass = serverNode;
      }
    Class serverFilter = serverFilterClass;
      if (serverFilter == null) {
        serverFilter = 
          classForName("oracle.jdevimpl.cm.dt.browser.j2ee.ServerFilter");
        serverFilterClass = serverFilter;
      }
    mgr.registerFilter(serverNode, serverFilter, null);

    Class applicationNode = applicationNodeClass;
      if (applicationNode == null) {
        applicationNode = 
          classForName("oracle.jdeveloper.cm.dt.browser.j2ee.ApplicationNode");
        applicationNodeClass = applicationNode;
      }
    Class applicationFilter = applicationFilterClass;
      if (applicationFilter == null) {
        applicationFilter = 
          classForName("oracle.jdevimpl.cm.dt.browser.j2ee.ApplicationFilter");
        applicationFilterClass = applicationFilter;
      }
    mgr.registerFilter(applicationNode, applicationFilter, null);

    // Add context menu for connections contexts
    ContextMenuListener menuListener = new NewIasMenuListener();
    // The single listener created just above is attached for two context classes, the
    // AppServerConnections folder and the Connections element, so both context menus show the same
    // new-connection item.
    Class appServerConnections = appServerConnectionsClass;
      if (appServerConnections == null) {
        appServerConnections = 
          classForName("oracle.jdevimpl.cm.dt.AppServerConnections");
        appServerConnectionsClass = appServerConnections;
      }
    mgr.addContextMenuListener(menuListener, appServerConnections);

    // initialize calls _registerConnections first, so the cache is normally filled already; the
    // null check still loads the class if it is not.
    Class connections = connectionsClass;
      if (connections == null) {
        connections = classForName("oracle.ide.model.Connections");
        connectionsClass = connections;
      }
    mgr.addContextMenuListener(menuListener, connections);
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the same
   * message, so callers need no try block and a missing class ends the registration under way.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Adds the menu item for ConnectionCommands.actionNewIasConn to navigator popups. It never
   * claims the default action, because handleDefaultAction returns false.
   */
  private static final class NewIasMenuListener
    implements ContextMenuListener {
    NewIasMenuListener() {
    }
    /**
     * Static and shared by every listener instance: the item is built from the first popup shown,
     * and that same JMenuItem object is then added to every later popup.
     */
    private static JMenuItem NEWIAS_CONNECTION = null;

    public boolean handleDefaultAction(Context context) {
      return false;
    }

    public void menuWillHide(ContextMenu contextMenu) {
    }

    /**
     * Runs each time a popup is about to appear. The item is created only on the first call, then
     * added at weight 1.0 on every call.
     */
    public void menuWillShow(ContextMenu popup) {

      // Create new Connections menu items
      if (NEWIAS_CONNECTION == null) {
            NEWIAS_CONNECTION = popup.createMenuItem(ConnectionCommands.actionNewIasConn, 1.0F);
      }

      // Add new Connections menu items
      popup.add(NEWIAS_CONNECTION, 1.0F);
    }
  }
}
