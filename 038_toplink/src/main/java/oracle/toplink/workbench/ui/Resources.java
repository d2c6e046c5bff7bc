/*
 * Lazily loads and caches one ResourceBundle for the UiBundle class, resolving that class by name
 * on first use; a missing class becomes a NoClassDefFoundError.
 */
package oracle.toplink.workbench.ui;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

public final class Resources {
	private static ResourceBundle INSTANCE;
	static private Class uiBundleClass;
public static ResourceBundle getResourceBundle() {

	if (INSTANCE == null) {
		ResourceBundleManager manager = ResourceBundleManager.getManager();
Class c = uiBundleClass; if (c == null) {c = (uiBundleClass = class$("oracle.toplink.workbench.ui.UiBundle"));}
		// loadOnly receives the Class object rather than a bundle name.
		INSTANCE = manager.loadOnly(c);
	}

	return INSTANCE;
}
static Class class$(String className) {  try {  return Class.forName(className);  } catch (ClassNotFoundException e) {  throw new NoClassDefFoundError(e.getMessage());  }} 
}
