/*
 * Loads the wizard's resource bundle on the first call to getResourceBundle and caches it in
 * INSTANCE, from which the panels read their labels, messages and mnemonics.
 */
package oracle.toplink.addin.wizard.jobgeneration;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 * Class to store I18N Resources and messages.
 *
 */
final class Resources {
	
    public static ResourceBundle INSTANCE;

    public static ResourceBundle getResourceBundle() {
        // The bundle is loaded only while INSTANCE is null; later calls return the cached
        // instance.
        if (INSTANCE == null) {
            INSTANCE = ResourceBundleManager.getManager().loadOnly("oracle.toplink.addin.wizard.jobgeneration.WizardResourceBundle");
        }
        return INSTANCE;
    }
}
