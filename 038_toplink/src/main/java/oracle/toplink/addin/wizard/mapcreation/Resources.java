package oracle.toplink.addin.wizard.mapcreation;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 * Load and hold all of the resources used by the map creation wizards.
 */
final class Resources {
	
	/** Holds the <code>WizardResourceBundle</code>. */
	public static ResourceBundle INSTANCE;
	
	// ******************************* Getters *****************************
	
	/** 
	 * Returns the WizardResourceBundle.
	 * 
	 * @return ResourceBundle the "WizardResourceBundle" bundle
	 */
	public static ResourceBundle getResourceBundle() {
		// The bundle is loaded on the first call and cached; later calls return the same instance.
		if (INSTANCE == null) {
			INSTANCE = ResourceBundleManager.getManager().loadOnly("oracle.toplink.addin.wizard.mapcreation.WizardResourceBundle");
		}
		return INSTANCE;
	}
	
}
