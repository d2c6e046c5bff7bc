/*
 * Keeps the build system's message bundle in a static field. The bundle is loaded through
 * ResourceBundleManager on the first request, using the name of the BuildSystemResourceBundle
 * class, which is itself found by name and cached.
 */
package oracle.toplink.addin.buildsystem;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 * Lazily loads the build system's resource bundle.
 */
final class Resources {
    
    public static ResourceBundle INSTANCE;
    
    public static ResourceBundle getResourceBundle() {
        if (INSTANCE == null) {
            ResourceBundleManager manager = ResourceBundleManager.getManager();
            Class c = buildSystemResourceBundleClass;
            if (c == null) {
                c = loadClass("oracle.toplink.addin.buildsystem.BuildSystemResourceBundle");
                buildSystemResourceBundleClass = c;
            }
            // loadOnly receives the class name, not the Class object.
            INSTANCE = manager.loadOnly(c.getName());
        }
        return INSTANCE;
    }
    
    /**
     * A missing class becomes a NoClassDefFoundError carrying the original message.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    private static Class buildSystemResourceBundleClass;
    
}
