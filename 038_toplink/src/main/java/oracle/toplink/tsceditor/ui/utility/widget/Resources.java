/*
 * Lazily loads the widget resource bundle through the shared manager on first request, then
 * returns that same cached instance on later calls.
 */
package oracle.toplink.tsceditor.ui.utility.widget;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

final class Resources extends ResourceBundle {
	public static ResourceBundle INSTANCE;

	public static ResourceBundle getResourceBundle() {
		if (INSTANCE == null) {
			INSTANCE = ResourceBundleManager.getManager().loadOnly("oracle.toplink.tsceditor.ui.utility.widget.WidgetListResourceBundle");
		}
			
		return INSTANCE;
	}
}
