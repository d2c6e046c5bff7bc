package oracle.toplink.tsceditor;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 * Keeps its own INSTANCE, separate from GeneralResourceBundle's, and fills it on the first call.
 */
public final class GeneralResourceBundle_ja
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
      // Runs only while INSTANCE is null. A null result leaves it unset, so the next call loads
      // again.
      INSTANCE = ResourceBundleManager.getManager().loadOnly("oracle.toplink.tsceditor.GeneralListResourceBundle");  //$NON-NLS-1$
    }
    
    return INSTANCE;
  }
}
