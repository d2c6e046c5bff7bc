/*
 * Loads the wizard's resource bundle, named after this package plus ".WizardResourceBundle", on
 * the first request and returns that cached instance afterwards.
 */
package oracle.toplink.addin.wizard.sessioncreation;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

final class Resources
{
    public static ResourceBundle INSTANCE;
    
    public static ResourceBundle getResourceBundle()
    {
        if (INSTANCE == null) {
	        INSTANCE = ResourceBundleManager.getManager().loadOnly(
	            Resources.class.getPackage().getName() + ".WizardResourceBundle");
        }
        
        return INSTANCE;
    }
}
