/*
 * Lazily loads and caches this package's localized resource bundle, found by the name of the
 * WizardResourceBundle class, which is itself loaded once and kept in a static field.
 */
package oracle.toplink.addin.mappingcreation;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 * A singleton class used to hold the resource bundle required for localization.  
 * 
 */

final class Resources {
    public static ResourceBundle INSTANCE;

    public static ResourceBundle getResourceBundle() {
        if(INSTANCE == null) {
            // The ternary loads the class only on first use and hands its fully qualified name to
            // the bundle manager.
            INSTANCE = ResourceBundleManager.getManager().loadOnly((wizardResourceBundleClass == null ? wizardResourceBundleClass = loadClass("oracle.toplink.addin.mappingcreation.WizardResourceBundle") : wizardResourceBundleClass).getName());
        }
        return INSTANCE;
    }
    
    private static Class wizardResourceBundleClass;
    
    static Class loadClass(String className) {
        Class ret = null;
        
        try {
            ret = Class.forName(className);
        } catch (ClassNotFoundException ex) {
          // Turns the checked ClassNotFoundException into an Error, so getResourceBundle needs no
          // throws clause.
          throw new NoClassDefFoundError(ex.getMessage());
        } 
        
        return ret;
    }
}
