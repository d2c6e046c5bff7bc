/*
 * Loads ManagerResourceBundle through ResourceBundleManager on first use and caches it in
 * INSTANCE, which later calls return unchanged.
 */
package oracle.toplink.addin.manager;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

final class Resources {
    public static ResourceBundle INSTANCE;

    public static ResourceBundle getResourceBundle() {
        if (INSTANCE  == null) {
        INSTANCE  
             = ResourceBundleManager.getManager().loadOnly("oracle.toplink.addin.manager.ManagerResourceBundle");
        }

        return INSTANCE;
    }
}
