/*
 * Loads the neediness description bundle by class name through the resource bundle manager on the
 * first request, then returns that cached bundle on every later call.
 */
package oracle.toplink.tsceditor.neediness;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 * Holds the bundle of the neediness descriptions.
 */
public final class NeedinessResourceBundle {
	public static ResourceBundle INSTANCE;

public static ResourceBundle getResourceBundle() {
	if (INSTANCE == null)
		INSTANCE = ResourceBundleManager.getManager().loadOnly("oracle.toplink.tsceditor.neediness.NeedinessListResourceBundle");
	return INSTANCE;
}
}
