package oracle.toplink.tsceditor;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 * Lazily loaded cache of the accelerator bundle. The first call loads it, and later calls reuse
 * INSTANCE.
 */
public final class AcceleratorResourceBundle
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
      // The name must match AcceleratorListResourceBundle's fully qualified class name. A null
      // result leaves INSTANCE null, so the next call loads again.
      INSTANCE = ResourceBundleManager.getManager().loadOnly("oracle.toplink.tsceditor.AcceleratorListResourceBundle");  //$NON-NLS-1$
    }
    
    return INSTANCE;
  }
}
