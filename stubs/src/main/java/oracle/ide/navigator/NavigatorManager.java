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

  private static NavigatorManager applicationNavigatorManager;
  private static NavigatorManager workspaceNavigatorManager;
  private final oracle.ide.controller.ContextMenu contextMenu = new oracle.ide.controller.ContextMenu();

  public static NavigatorManager getApplicationNavigatorManager()
  {
    return applicationNavigatorManager;
  }

  public static void setApplicationNavigatorManager(NavigatorManager manager)
  {
    applicationNavigatorManager = manager;
  }

  public static NavigatorManager getWorkspaceNavigatorManager()
  {
    return workspaceNavigatorManager;
  }

  public static void setWorkspaceNavigatorManager(NavigatorManager manager)
  {
    workspaceNavigatorManager = manager;
  }

  /** The window of this navigator, or null when it has none yet. */
  public NavigatorWindow getNavigatorWindow()
  {
    return null;
  }

  public oracle.ide.controller.ContextMenu getContextMenu()
  {
    return contextMenu;
  }

  public void addContextMenuListener(oracle.ide.controller.ContextMenuListener l, Class elementType)
  {
    contextMenu.addContextMenuListener(l, elementType);
  }
}
