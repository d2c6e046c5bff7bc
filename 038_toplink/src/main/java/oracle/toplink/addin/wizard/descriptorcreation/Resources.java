/*
 * Lazily loads the wizard's resource bundle through ResourceBundleManager and caches it in a
 * static field. The bundle class is looked up by name on first use and also cached, so later calls
 * return the same instance.
 */
package oracle.toplink.addin.wizard.descriptorcreation;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

final class Resources
{
	private static ResourceBundle INSTANCE;
	private static Class wizardResourceBundleClass;

	static ResourceBundle getResourceBundle() {
		if (INSTANCE == null) {
			ResourceBundleManager manager = ResourceBundleManager.getManager();
			Class bundleClass = wizardResourceBundleClass;
			if (bundleClass == null) {
				bundleClass = loadClass("oracle.toplink.addin.wizard.descriptorcreation.WizardResourceBundle");
				wizardResourceBundleClass = bundleClass;
			}
			INSTANCE = manager.loadOnly(bundleClass);
		}
		return INSTANCE;
	}
	
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			// A missing bundle class becomes an unchecked Error, so callers don't have to handle
			// ClassNotFoundException.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
