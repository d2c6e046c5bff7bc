/*
 * Lazily loads the deployment bundle once through ResourceBundleManager and hands out the cached
 * instance to the generator.
 */
package oracle.toplink.addin.deployment;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

final class Resources {
    
    public static ResourceBundle INSTANCE;

    public static ResourceBundle getResourceBundle() {
        // Loads on the first call only; later calls return the stored bundle.
        if ( INSTANCE == null)
        INSTANCE = ResourceBundleManager.getManager().loadOnly("oracle.toplink.addin.deployment.AddinDeploymentResourceBundle"); 
        return INSTANCE; 
    }
    

}
