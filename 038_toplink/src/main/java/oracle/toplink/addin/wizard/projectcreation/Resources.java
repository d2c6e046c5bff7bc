/*
 * Holds the project wizard's resource bundle, loading it once through ResourceBundleManager on
 * first request and returning the cached instance afterwards.
 */
package oracle.toplink.addin.wizard.projectcreation;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

final class Resources {
    public static ResourceBundle INSTANCE;
    
    public static ResourceBundle getResourceBundle() {
        if (INSTANCE == null) {
            INSTANCE = ResourceBundleManager.getManager().loadOnly("oracle.toplink.addin.wizard.projectcreation.WizardResourceBundle");
        }
        return INSTANCE;
    }
}
