/*
 * Lazily loads the resource bundle shared by the descriptor actions on the first request and
 * returns the cached instance afterwards; the public static field holds that cache.
 */
package oracle.toplink.addin.ui.action.descriptor;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

final class Resources
{
    public static ResourceBundle getResourceBundle()
    {
        if (INSTANCE == null)
        {
            INSTANCE = ResourceBundleManager.getManager().loadOnly(
                "oracle.toplink.addin.ui.action.descriptor.DescriptorActionResourceBundle");
        }
        
        return INSTANCE;
    }                                   
                                   
    public static ResourceBundle INSTANCE;
}
