// Stand-in for the IDE host's navigator manager: the registered manager of the connection navigator.
package oracle.ide.navigator;

public abstract class NavigatorManager
{
  private static NavigatorManager connectionNavigatorManager;
  private boolean initialized;

  public void initialize()
  {
    initialized = true;
  }

  public boolean isInitialized()
  {
    return initialized;
  }

  public static NavigatorManager getConnectionNavigatorManager()
  {
    return connectionNavigatorManager;
  }

  public static void setConnectionNavigatorManager(NavigatorManager manager)
  {
    connectionNavigatorManager = manager;
  }

  private static NavigatorManager workspaceNavigatorManager;
  private static NavigatorManager applicationNavigatorManager;
  private final oracle.ide.controller.ContextMenu contextMenu = new oracle.ide.controller.ContextMenu();

  /** The manager of the workspace navigator (one per IDE). */
  public static synchronized NavigatorManager getWorkspaceNavigatorManager()
  {
    if (workspaceNavigatorManager == null)
      workspaceNavigatorManager = new NavigatorManager() {};
    return workspaceNavigatorManager;
  }

  /** The manager of the application navigator (one per IDE). */
  public static synchronized NavigatorManager getApplicationNavigatorManager()
  {
    if (applicationNavigatorManager == null)
      applicationNavigatorManager = new NavigatorManager() {};
    return applicationNavigatorManager;
  }

  public static void setApplicationNavigatorManager(NavigatorManager manager)
  {
    applicationNavigatorManager = manager;
  }

  public static void setWorkspaceNavigatorManager(NavigatorManager manager)
  {
    // the listeners added to the manager replaced keep hearing the workspace navigator's context menu
    if (workspaceNavigatorManager != null && manager != null && manager != workspaceNavigatorManager)
      manager.contextMenu.addContextMenuListeners(workspaceNavigatorManager.contextMenu);
    workspaceNavigatorManager = manager;
  }

  /** The context menu of this manager's navigators. */
  public oracle.ide.controller.ContextMenu getContextMenu()
  {
    return contextMenu;
  }

  private final java.util.Map extensions = new java.util.concurrent.ConcurrentHashMap();
  private final java.util.Map filters = new java.util.concurrent.ConcurrentHashMap();

  /** The extension that fills the context when nodes of that type are activated. */
  public void registerExtension(Extension extension, Class nodeType)
  {
    extensions.put(nodeType, extension);
  }

  public Extension getExtension(Class nodeType)
  {
    return (Extension) extensions.get(nodeType);
  }

  /** The filter class (with its data) of the children shown under nodes of that type. */
  public void registerFilter(Class nodeType, Class filterClass, Object data)
  {
    filters.put(nodeType, filterClass);
  }

  public Class getFilter(Class nodeType)
  {
    return (Class) filters.get(nodeType);
  }

  public void addContextMenuListener(oracle.ide.controller.ContextMenuListener listener, Class elementType)
  {
    contextMenu.addContextMenuListener(listener, elementType);
  }

  /** Opens the navigator on context: its workspace and project become the active ones. */
  public void openNavigator(oracle.ide.Context context)
  {
    if (context.getWorkspace() != null)
      oracle.ide.Ide.setActiveWorkspace(context.getWorkspace());
    if (context.getProject() != null)
      oracle.ide.Ide.setActiveProject(context.getProject());
  }

  private NavigatorWindow navigatorWindow;

  /** The window of this manager's navigator. */
  public synchronized NavigatorWindow getNavigatorWindow()
  {
    if (navigatorWindow == null)
      navigatorWindow = new NavigatorWindow("Navigator")
      {
        private java.awt.Component gui;

        public oracle.ide.explorer.TreeExplorer getTreeExplorer()
        {
          return null;
        }

        public java.awt.Component getGUI()
        {
          if (gui == null)
            gui = new javax.swing.JTree(new javax.swing.tree.DefaultMutableTreeNode(getTabName()));
          return gui;
        }
      };
    return navigatorWindow;
  }

  public void removeContextMenuListener(oracle.ide.controller.ContextMenuListener listener)
  {
    contextMenu.removeContextMenuListener(listener);
  }
}
