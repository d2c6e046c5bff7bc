package oracle.toplink.addin.wizard.ui.utility;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 * Package-private holder for this package's bundle. INSTANCE is loaded on the first call and
 * reused after that.
 */
final class Resources
{
  /**
   * Cache of the resource bundle
   */
  public static ResourceBundle INSTANCE;

  /**
   * Return the resource bundle wrapper.
   * 
   * @return The wrapper for this package's resource bundle
   */
  public static ResourceBundle getResourceBundle()
  {
    // Lazy initialize the resource bundle
    if (INSTANCE == null)
    {
      // The name must match WizardResourceBundle's fully qualified class name. A null result
      // leaves INSTANCE null, so the next call loads again.
      INSTANCE = ResourceBundleManager.getManager().loadOnly("oracle.toplink.addin.wizard.ui.utility.WizardResourceBundle");  //$NON-NLS-1$
    }
    
    return INSTANCE;
  }
}
