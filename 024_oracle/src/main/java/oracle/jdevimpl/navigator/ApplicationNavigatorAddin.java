/*
 * Builds the application navigator manager, registers it with NavigatorManager, then hands it to
 * SystemNavigatorAddin.initNavigator with three flags.
 */
package oracle.jdevimpl.navigator;

import oracle.ide.Addin;
import oracle.ide.navigator.NavigatorManager;

public final class ApplicationNavigatorAddin implements Addin
{
  public void initialize()
  {
    ApplicationNavigatorManager nav = new ApplicationNavigatorManager();
    NavigatorManager.setApplicationNavigatorManager(nav);
    SystemNavigatorAddin.initNavigator(nav, false, true, true);
  }
}
