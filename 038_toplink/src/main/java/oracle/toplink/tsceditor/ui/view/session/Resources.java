/*
 * Loads the session view resource bundle through ResourceBundleManager on the first call to
 * getResourceBundle and caches it in the static INSTANCE, so later calls reuse the same bundle.
 */
package oracle.toplink.tsceditor.ui.view.session;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

final class Resources extends ResourceBundle
{
   public static ResourceBundle INSTANCE;

   //------------------------------------------------------------------------
   //  Method(s)
   //------------------------------------------------------------------------

   public static ResourceBundle getResourceBundle()
   {
      if (INSTANCE == null)
      {
         String resourceBundleName = "oracle.toplink.tsceditor.ui.view.session.SessionViewListResourceBundle";
         INSTANCE = ResourceBundleManager.getManager().loadOnly(resourceBundleName);
      }

      return INSTANCE;
   }
} // end Resources
