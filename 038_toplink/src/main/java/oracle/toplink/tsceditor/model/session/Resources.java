package oracle.toplink.tsceditor.model.session;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

/**
 * Provide easy access to the resource bundle for the model session package.
 */
final class Resources
{
	public static ResourceBundle INSTANCE;

	private static Class modelSessionListResourceBundleClass;

	public static ResourceBundle getResourceBundle()
	{
		// The bundle is loaded on the first call and then reused; later calls do no lookup.
		if (INSTANCE == null)
		{
			ResourceBundleManager manager = ResourceBundleManager.getManager();

			// the bundle class is looked up by name once and cached
			Class bundleClass = modelSessionListResourceBundleClass;
			if (bundleClass == null)
			{
				// Only the default bundle class is named here. The manager's loadOnly receives
				// this class.
				bundleClass = classForName("oracle.toplink.tsceditor.model.session.ModelSessionListResourceBundle");
				modelSessionListResourceBundleClass = bundleClass;
			}
			INSTANCE = manager.loadOnly(bundleClass);
		}
		return INSTANCE;
	}
		static Class classForName(String className) 
		{
			try {
				return Class.forName(className);
			} catch (ClassNotFoundException exception) {
				// The checked exception becomes an Error carrying the same message, so callers
				// need no try/catch.
				throw new NoClassDefFoundError(exception.getMessage());
			}
		}
	
}
