package oracle.toplink.tsceditor.ui.utility;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 * INTERNAL:
 * Provides convenience <code>ResourceBundle</code> access.
 */
final class Resources {

	/** The lazily loaded resource bundle. */
	public static ResourceBundle INSTANCE;
	
	/**
	 * Returns the resource bundle for the ui utility package.
	 * @return ResourceBundle
	 */
	public static ResourceBundle getResourceBundle() {
		// Loaded on the first call and then kept, so later calls return the same bundle.
		if (INSTANCE == null) {
			INSTANCE = ResourceBundleManager.getManager().loadOnly(
				"oracle.toplink.tsceditor.ui.utility.UIUtilityListResourceBundle"
			);
		}
		return INSTANCE;
	}
}
