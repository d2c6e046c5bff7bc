package oracle.toplink.tsceditor.model;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

final class Resources {

    /**
     * Convenience instance of the oracle.toplink.utility.ResourceBundle
     */
    public static ResourceBundle INSTANCE;

    /** The ResourceBundle's Class object */
    private static Class modelListResourceBundleClass;

    /**
     * Return the ResourceBundle for the model package.
     */
    public static ResourceBundle getResourceBundle() {
        // Loaded lazily on first use; once INSTANCE is set it is returned as is, with no reload.
        if (INSTANCE == null) {

            // Load the class if it has not already been done
            ResourceBundleManager manager = ResourceBundleManager.getManager();
            // The bundle class is cached on its own, so a later reload skips the lookup by name.
            Class bundleClass = modelListResourceBundleClass;
            if (bundleClass == null) {
                bundleClass = loadClass("oracle.toplink.tsceditor.model.ModelListResourceBundle");
                modelListResourceBundleClass = bundleClass;
            }

            // Do the real load of the ResourceBundle - should only happen once
            INSTANCE = manager.loadOnly(bundleClass.getName());
        }

        return INSTANCE;
    }

    /**
     * Return the class, or throw an error.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // A missing bundle class becomes an Error, so callers of getResourceBundle need no
            // throws clause.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
