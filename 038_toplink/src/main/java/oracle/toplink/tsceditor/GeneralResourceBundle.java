package oracle.toplink.tsceditor;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 * Lazily loaded cache of the general bundle. INSTANCE is reused after the first successful load.
 */
public final class GeneralResourceBundle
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
      // The name must match GeneralListResourceBundle's fully qualified class name. A null result
      // is retried on the next call.
      INSTANCE = ResourceBundleManager.getManager().loadOnly("oracle.toplink.tsceditor.GeneralListResourceBundle");  //$NON-NLS-1$
    }

    return INSTANCE;
  }
}
