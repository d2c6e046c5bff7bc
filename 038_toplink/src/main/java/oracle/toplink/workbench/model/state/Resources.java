/*
 * Loads the package's resource bundle through ResourceBundleManager on the first call and keeps it
 * in a static field, so later calls return that same object. The bundle class is looked up by name
 * once and is also cached.
 */
package oracle.toplink.workbench.model.state;

import oracle.toplink.utility.ResourceBundleManager;

/**
 * Contain a ResourceBundle shared by all the classes in this package.
 */
final class Resources {
    
    static oracle.toplink.utility.ResourceBundle INSTANCE;

	static oracle.toplink.utility.ResourceBundle getResourceBundle() {

		if (INSTANCE == null) {
			ResourceBundleManager manager = ResourceBundleManager.getManager();
			Class bundleClass = stateResourceBundleClass;
			if (bundleClass == null) {
				bundleClass = classForName("oracle.toplink.workbench.model.state.StateResourceBundle");
				stateResourceBundleClass = bundleClass;
			}
			INSTANCE = manager.loadOnly(bundleClass);
		}
		
		return INSTANCE;
	}
	
	private static Class stateResourceBundleClass;
	
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException exception) {
			// Turns the checked lookup failure into an error, so callers need no throws clause.
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}

}
