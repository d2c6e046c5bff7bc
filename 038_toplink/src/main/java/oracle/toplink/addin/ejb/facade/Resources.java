/*
 * Loads the add-in's resource bundle through ResourceBundleManager on first use and keeps it in
 * the public static INSTANCE. Later calls return that bundle without loading it again.
 */
package oracle.toplink.addin.ejb.facade;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

public final class Resources {

  public static ResourceBundle INSTANCE = null;
  private static Class addinBundleClass;

	public static ResourceBundle getResourceBundle() {
		if (INSTANCE == null)
		{
          ResourceBundleManager manager = ResourceBundleManager.getManager();
          Class bundleType = addinBundleClass;
          if (bundleType == null) {
            bundleType = loadClass("oracle.toplink.addin.ejb.facade.AddinEjbFacadeResourceBundle");
            addinBundleClass = bundleType;
          }
          // loadOnly receives the fully qualified name of the bundle class, taken from the cached
          // Class object.
          INSTANCE = manager.loadOnly(bundleType.getName());
		}
		return INSTANCE;
	}

  
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
