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
}
