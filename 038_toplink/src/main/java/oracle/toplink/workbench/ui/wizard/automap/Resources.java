package oracle.toplink.workbench.ui.wizard.automap;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 *  Single point of contact to load the gui resources for the automap wizard
 */
final class Resources {
	
    private static ResourceBundle INSTANCE;

    /**
     * Loaded on the first call and cached, so later calls return the same bundle.
     */
    static ResourceBundle getResourceBundle() {
        if (INSTANCE == null) {
            INSTANCE = ResourceBundleManager.getManager().loadOnly(AutomapResourceBundle.class);
        }
        return INSTANCE;
    }

}
