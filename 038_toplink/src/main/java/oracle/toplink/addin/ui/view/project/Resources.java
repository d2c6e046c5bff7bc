/*
 * Lazily loads the project view's resource bundle through the bundle manager and keeps it in a
 * static field, so only a call that finds the field null does the load. The bundle class is
 * resolved by name once and cached as well.
 */
package oracle.toplink.addin.ui.view.project;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

final class Resources {
    public static ResourceBundle INSTANCE;
    private static Class projectResourceBundleClass;

    public static ResourceBundle getResourceBundle() {
        if ( INSTANCE == null ) {
            ResourceBundleManager manager = ResourceBundleManager.getManager();
            Class bundleClass = projectResourceBundleClass;
            if ( bundleClass == null ) {
                bundleClass = loadClass("oracle.toplink.addin.ui.view.project.ProjectResourceBundle");
                projectResourceBundleClass = bundleClass;
            }
            INSTANCE = manager.loadOnly( bundleClass.getName() );
        }
        return INSTANCE;
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            // A missing bundle class becomes an error rather than a checked exception, so
            // getResourceBundle needs no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
