/*
 * Lazily builds and caches the add-in action resource bundle: the first getResourceBundle call
 * loads the bundle class by name, passes it to the manager's loadOnly and stores the result in a
 * static field that later calls return.
 */
package oracle.toplink.addin.ui.action.addin;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

final class Resources {
    private static ResourceBundle INSTANCE;
    private static Class addinActionResourceBundleClass;

    static ResourceBundle getResourceBundle() {

        if (INSTANCE == null) {
            ResourceBundleManager manager = ResourceBundleManager.getManager();
            INSTANCE = 
                manager.loadOnly((addinActionResourceBundleClass == null)
                                 ? (addinActionResourceBundleClass = 
                                    loadClass("oracle.toplink.addin.ui.action.addin.AddinActionResourceBundle"))
                                 : addinActionResourceBundleClass);
        }
        return INSTANCE;
    }

    /**
     * Turns a missing class into NoClassDefFoundError, which is unchecked, so callers need no
     * checked-exception handling.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
}
