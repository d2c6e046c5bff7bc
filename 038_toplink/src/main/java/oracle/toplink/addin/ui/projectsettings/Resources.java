/*
 * Lazily loads and caches the project settings bundle. The bundle class is resolved once with
 * Class.forName and kept in projectSettingsBundleClass, and then its name is passed to the shared
 * manager's loadOnly.
 */
package oracle.toplink.addin.ui.projectsettings;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

final class Resources {
    public static ResourceBundle INSTANCE;
    private static Class projectSettingsBundleClass;

    public static ResourceBundle getResourceBundle() {
        if (INSTANCE == null) {
            ResourceBundleManager mgr = ResourceBundleManager.getManager();
            Class klass = projectSettingsBundleClass;
            if (klass == null) {
                klass = loadClass("oracle.toplink.addin.ui.projectsettings.ProjectSettingsResourceBundle");
                projectSettingsBundleClass  = klass;
            }
            // Only the class's name is handed on, so resolving the class first serves to surface a
            // missing class as NoClassDefFoundError.
            INSTANCE = mgr.loadOnly(klass.getName());
        }
        return INSTANCE;
    }
    
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } 
        catch (ClassNotFoundException e) {
            // Turning the checked exception into an Error lets getResourceBundle go without a
            // throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    } 
}
