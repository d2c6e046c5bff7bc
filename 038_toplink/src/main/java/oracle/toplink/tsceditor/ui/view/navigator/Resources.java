/*
 * Lazily loads the navigator view's resource bundle through ResourceBundleManager and caches it,
 * so later calls return the same bundle.
 */
package oracle.toplink.tsceditor.ui.view.navigator;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 * <p>Utility/Wrapper for the ResourceBundle</p>
 */
final class Resources {

  private static ResourceBundle INSTANCE;
  private static Class navigatorViewListResourceBundleClass;

  static ResourceBundle getResourceBundle() {
    if (INSTANCE == null) {
      ResourceBundleManager manager = ResourceBundleManager.getManager();
      Class c = navigatorViewListResourceBundleClass;
      
      if (c == null) {
        // The bundle class is found by name the first time only; the Class is then kept in a
        // static field.
        c = loadClass("oracle.toplink.tsceditor.ui.view.navigator.NavigatorViewListResourceBundle");
        navigatorViewListResourceBundleClass = c;
      }
      
      INSTANCE = manager.loadOnly(c);
    }

    return INSTANCE;
  }

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      // Turns the checked exception into an Error, so callers declare nothing.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
