/*
 * Loads this package's resource bundle through ResourceBundleManager on the first request and
 * keeps it, together with the bundle class, in static fields, so later calls reuse the cached
 * bundle.
 */
package oracle.toplink.addin.ui.utility;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 * Provide lazy initialization of resources.
 */
final class Resources {

    /**
     * Null until the first getResourceBundle call fills it.
     */
    private static ResourceBundle INSTANCE;

    private static Class utilityResourceBundleClass;

    /**
     * Return the singleton instance of the resource bundle.
     */
    static ResourceBundle getResourceBundle() {

        if (INSTANCE == null) {
            ResourceBundleManager bundleManager =
                  ResourceBundleManager.getManager();

            Class bundleClass = utilityResourceBundleClass;

            if (bundleClass == null) {
                bundleClass = classForName("oracle.toplink.addin.ui.utility.UtilityResourceBundle");
                utilityResourceBundleClass = bundleClass;
            }

            // The manager receives only the class name, resolved from the cached Class.
            INSTANCE = bundleManager.loadOnly(bundleClass.getName());
        }
        
        return INSTANCE;
    }
    
    static Class classForName(String className) {

        try {
            return Class.forName(className);
        }
        catch(ClassNotFoundException exception) {
            // Rethrows the checked exception as an Error, so callers need no try/catch.
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
}
