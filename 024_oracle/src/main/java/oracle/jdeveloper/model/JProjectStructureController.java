package oracle.jdeveloper.model;

import oracle.ide.navigator.NavigatorManager;
import oracle.ide.view.View;

/**
 * Decides which project-structure commands a navigator offers.
 */
final class JProjectStructureController
{
  private JProjectStructureController()
  {
  }

  /**
   * True when view is the window of the system navigator (the workspace navigator that is not
   * the application navigator).
   */
  static boolean isSystemNavigator(View view)
  {
    NavigatorManager system = NavigatorManager.getWorkspaceNavigatorManager();
    return view != null && system != null && system != NavigatorManager.getApplicationNavigatorManager()
           && view == system.getNavigatorWindow();
  }
}
