package oracle.toplink.addin.appnav;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

final class Resources {
	
    /**
     * Null until the first getResourceBundle call. Assigning it directly replaces the cached
     * bundle.
     */
    public static ResourceBundle INSTANCE; 
   
	/**
	 * INTERNAL:
	 * Lazily obtain the application navigator resource bundle.
	 */
	public static ResourceBundle getResourceBundle() {
		if (INSTANCE == null)
			// Use the loadOnly option for the bundle.
			INSTANCE = ResourceBundleManager.getManager().loadOnly("oracle.toplink.addin.appnav.AppNavResourceBundle");
		return INSTANCE;
	}
}
