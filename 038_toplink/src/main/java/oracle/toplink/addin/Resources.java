/*
 * Gives the addin one shared ResourceBundle wrapper, created on first request. The
 * AddinResourceBundle class is resolved by name and passed to ResourceBundleManager.loadOnly. Both
 * the class and the loaded bundle are cached in static fields.
 */
package oracle.toplink.addin;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 * Lazily loaded access to the addin's resource bundle.
 */
public final class Resources {

	static public ResourceBundle INSTANCE;

	/**
	 * The first call loads the bundle, and later calls return the cached INSTANCE.
	 */
	public static ResourceBundle getResourceBundle() {
		if (INSTANCE == null)
			INSTANCE = ResourceBundleManager.getManager().loadOnly(addinResourceBundleClass());
		return INSTANCE;
	}
	
	static private Class addinResourceBundleClass;
	
	/**
	 * Resolves the class by name only once, then reuses it.
	 */
	static private Class addinResourceBundleClass() {
		if (addinResourceBundleClass == null)
			addinResourceBundleClass = classForName("oracle.toplink.addin.AddinResourceBundle");
		return addinResourceBundleClass;
	}

	// ********** class lookup **********

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			// Turns the checked exception into an Error, so callers need not declare it.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
