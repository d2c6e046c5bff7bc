// Stand-in for the IDE host's navigation manager: which editor class shows each kind of navigation point (the back/forward history goes back to it).
package oracle.ide.navigation;

import java.util.HashMap;
import java.util.Map;

public class NavigationManager
{
  private static final NavigationManager INSTANCE = new NavigationManager();
  private final Map<Class, Class> editors = new HashMap<Class, Class>();

  public static NavigationManager getNavigationManager()
  {
    return INSTANCE;
  }

  public synchronized void registerEditorNavigationPoint(Class navigationPointClass, Class editorClass)
  {
    editors.put(navigationPointClass, editorClass);
  }

  /** The editor class registered for the navigation point class, or null. */
  public synchronized Class getEditorClass(Class navigationPointClass)
  {
    return editors.get(navigationPointClass);
  }

  /** Goes to point; addToHistory is a hint (the stand-in keeps no back/forward history). */
  public void navigateTo(DefaultNavigationPoint point, boolean addToHistory) throws Exception
  {
    navigateTo(point);
  }

  /** Goes to point (the stand-in keeps no back/forward history). */
  public void navigateTo(DefaultNavigationPoint point) throws Exception
  {
    point.navigate();
  }
}
