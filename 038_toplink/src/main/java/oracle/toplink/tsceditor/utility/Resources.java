package oracle.toplink.tsceditor.utility;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 * This class provides the resources, which consist of utility-specific
 * error messages.
 */
final class Resources extends ResourceBundle {

	/** This is the single instance that is lazy-initialized */
	public static ResourceBundle INSTANCE;

	/**
	 * Return the resource bundle.
	 */
	public static ResourceBundle getResourceBundle() {
		// Loaded on the first call and kept in INSTANCE for every later call.
		if (INSTANCE == null) {
			INSTANCE = ResourceBundleManager.getManager().loadOnly("oracle.toplink.tsceditor.utility.UtilityListResourceBundle");
		}
		return INSTANCE;
	}

}
