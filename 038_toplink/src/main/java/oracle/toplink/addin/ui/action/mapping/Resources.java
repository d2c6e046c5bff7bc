package oracle.toplink.addin.ui.action.mapping;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 * A singleton that manages the resources for the classes in this package.
 * The first access to the resources will load the resource bundle and all
 * further checks to the resource bundle will return the same resources.
 */
final class Resources {
	/**
	 * Caches the bundle class so it is looked up by name only once.
	 */
	private static Class mappingActionResourceBundleClass;
	/** The single instance of the resources. */
	public static ResourceBundle INSTANCE;

	/**
	 * Return the resources for the mapping classes. The first call to this
	 * will load the resource bundle.
	 * @return <code>ResourceBundle</code>
	 */
	public static ResourceBundle getResourceBundle() {
		if (INSTANCE == null) {
			ResourceBundleManager manager = ResourceBundleManager.getManager();
			Class bundleClass = mappingActionResourceBundleClass;
			if (bundleClass == null) {
				bundleClass = loadClass("oracle.toplink.addin.ui.action.mapping.MappingActionResourceBundle");
				mappingActionResourceBundleClass = bundleClass;
			}
			// INSTANCE is assigned only after loading succeeds, so a failed load is tried again on
			// the next call.
			INSTANCE = manager.loadOnly(bundleClass);
		}

		return INSTANCE;
	}

	/**
	 * Helper method that loads the resource bundle class.
	 * @param className String
	 * @return Class
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// The checked exception becomes an Error, so callers declare nothing and catch
			// (Exception) will not catch it.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
