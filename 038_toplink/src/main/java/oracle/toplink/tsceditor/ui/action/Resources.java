/*
 * Loads this package's message bundle by base name through ResourceBundleManager on first use and
 * caches it for ActionManager's error texts.
 */
package oracle.toplink.tsceditor.ui.action;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

final class Resources{
	public static ResourceBundle INSTANCE;

	public static ResourceBundle getResourceBundle(){
		if(INSTANCE == null){
			INSTANCE	= ResourceBundleManager.getManager().loadOnly("oracle.toplink.tsceditor.ui.action.ActionListResourceBundle");
		}

		return INSTANCE;
	}
}
