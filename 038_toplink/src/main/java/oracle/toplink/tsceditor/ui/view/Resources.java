/*
 * Loads the view package's message bundle through ResourceBundleManager.loadOnly on first request
 * and keeps it in INSTANCE, so later getResourceBundle calls return that same bundle; the
 * ViewListResourceBundle class is resolved once and cached.
 */
package oracle.toplink.tsceditor.ui.view;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

final class Resources {
    public static ResourceBundle INSTANCE;
    private static Class cachedViewListResourceBundleClass;

    public static ResourceBundle getResourceBundle() {
        if (INSTANCE == null) {
            ResourceBundleManager manager = ResourceBundleManager.getManager();
            Class cls = cachedViewListResourceBundleClass;
            if (cls == null) {
                cls = classForName("oracle.toplink.tsceditor.ui.view.ViewListResourceBundle");
                cachedViewListResourceBundleClass = cls;
            }
            INSTANCE = manager.loadOnly(cls);
        }
        return INSTANCE;
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
}
