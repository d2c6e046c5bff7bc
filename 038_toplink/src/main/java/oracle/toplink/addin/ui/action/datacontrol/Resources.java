/*
 * Loads the data control action resource bundle on first request and keeps it in a public static
 * field that later calls reuse.
 */
package oracle.toplink.addin.ui.action.datacontrol;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

final class Resources {
    public static ResourceBundle INSTANCE;

    public static ResourceBundle getResourceBundle() {
        if (INSTANCE == null) {
            ResourceBundleManager manager = ResourceBundleManager.getManager();

            INSTANCE = manager.loadOnly(DataControlActionResourceBundle.class);
        }

        return INSTANCE;
    }
}
