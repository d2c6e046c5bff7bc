/*
 * Loads the log package's LogResourceBundle through ResourceBundleManager on first use and keeps
 * it in INSTANCE for every later lookup.
 */
package oracle.toplink.addin.log;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

final class Resources {
    public static ResourceBundle INSTANCE;

    public static ResourceBundle getResourceBundle() {
        if (INSTANCE == null) {
            INSTANCE 
                  = ResourceBundleManager.getManager().loadOnly("oracle.toplink.addin.log.LogResourceBundle");
        }
        return INSTANCE;
    }
}
