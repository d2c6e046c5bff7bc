package oracle.toplink.tsceditor;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 * Holds its own INSTANCE, separate from AcceleratorResourceBundle's, and loads it on the first
 * call.
 */
public final class AcceleratorResourceBundle_ja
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
      // Runs only while INSTANCE is null. A null result means the next call tries again.
      INSTANCE = ResourceBundleManager.getManager().loadOnly("oracle.toplink.tsceditor.AcceleratorListResourceBundle");  //$NON-NLS-1$
    }
    
    return INSTANCE;
  }
}
