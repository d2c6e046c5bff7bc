/*
 * Lazily loads the project action bundle through the shared manager under its base name and caches
 * it in INSTANCE, so later calls reuse that bundle.
 */
package oracle.toplink.addin.ui.action.project;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

final class Resources {
    public static ResourceBundle INSTANCE;
    
    public static ResourceBundle getResourceBundle() {
        if (INSTANCE == null) {
            INSTANCE = ResourceBundleManager.getManager().loadOnly("oracle.toplink.addin.ui.action.project.ProjectActionResourceBundle");
        }
        return INSTANCE;
    }
}
