package oracle.toplink.tsceditor.ui.action.session;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

final class Resources
{
	/**
	 * this is the single instance of the resource bundle associated with this package;
	 * clients should always access the bundle via #getResourceBundle()
	 */
	private static ResourceBundle INSTANCE;
	
	
	static ResourceBundle getResourceBundle()
	{
		// The bundle is loaded on the first call and cached. The bundle class is also cached after
		// its first lookup.
		if(Resources.INSTANCE == null)
		{
			ResourceBundleManager manager = ResourceBundleManager.getManager();
			Class c = Resources.actionSessionListResourceBundleClass;
			
			if(c == null)
			{
				c = Resources.loadClass("oracle.toplink.tsceditor.ui.action.session.ActionSessionListResourceBundle");
				Resources.actionSessionListResourceBundleClass = c;
			}
			
			Resources.INSTANCE = manager.loadOnly(c);
		}
		
		return Resources.INSTANCE;
	}
	
	static Class loadClass(String className)
	{
		try
		{ 
			return Class.forName(className); 
		}
		catch(ClassNotFoundException e)
		{
			// Rethrown as an Error so callers need not declare a checked exception; the original
			// message is kept.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	private static Class actionSessionListResourceBundleClass;
}
