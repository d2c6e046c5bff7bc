/*
 * Lazily loads and caches the descriptor UI resource bundle through the ResourceBundleManager. It
 * resolves the bundle class by name once and reuses both on later calls.
 */
package oracle.toplink.workbench.ui.desc;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

final class Resources 
{
    
    private static ResourceBundle INSTANCE;
    private static Class uiDescBundleClass;

    static ResourceBundle getResourceBundle() {
        if (INSTANCE == null) {
            ResourceBundleManager manager = ResourceBundleManager.getManager();
            Class bundleClass;
            if (uiDescBundleClass == null){
                bundleClass = classForName("oracle.toplink.workbench.ui.desc.UiDescBundle");
                uiDescBundleClass = bundleClass;
            }else{
                bundleClass = uiDescBundleClass;
            }
            INSTANCE = manager.loadOnly(bundleClass);
        }
        return INSTANCE;
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }catch (ClassNotFoundException e){
            // Turns the checked lookup failure into an unchecked error with the same message, so
            // callers need no try block.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
