/*
 * Lazily loads and caches the resource bundle for this package. getResourceBundle resolves the
 * bundle class by name once, asks the shared ResourceBundleManager to load it, and returns the
 * stored bundle on later calls.
 */
package oracle.toplink.workbench.ui.database;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

final class Resources {
    private static ResourceBundle INSTANCE;
    /**
     * The bundle class, lazily initialized.
     */
    private static Class uiDbBundleClass;


    /**
     * Answer the bundle for the Database package.
     * @return oracle.toplink.utility.ResourceBundle
     */
    static ResourceBundle getResourceBundle() {
        if (INSTANCE == null) {
            ResourceBundleManager manager = ResourceBundleManager.getManager();
            Class bundleClass = uiDbBundleClass;
            if (bundleClass == null) {
                bundleClass = classForName("oracle.toplink.workbench.ui.database.UiDbBundle");
                uiDbBundleClass = bundleClass;
            }
            INSTANCE = manager.loadOnly(bundleClass);
        }
        return INSTANCE;
    }



    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing bundle class surfaces as an unchecked error, so getResourceBundle callers
            // need no checked-exception handling.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}
