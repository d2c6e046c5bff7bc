package oracle.toplink.utility;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Hashtable;
import java.util.Locale;

/**
 * Loads the workbench's resource bundles (Java resource bundles of the
 * current locale) as {@link ResourceBundle}s. <code>load</code> keeps each
 * bundle once loaded and hands the same one out again; <code>loadOnly</code>
 * reads the bundle afresh each time.
 */
public final class ResourceBundleManager
{
	private static ResourceBundleManager INSTANCE;

	private final Hashtable bundles = new Hashtable();
	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

private ResourceBundleManager()
{
	super();
}

public static synchronized ResourceBundleManager getManager()
{
	if (INSTANCE == null)
		INSTANCE = new ResourceBundleManager();
	return INSTANCE;
}

/**
 * Registers a listener told of a change of the bundles' "locale".
 */
public void addPropertyChangeListener(PropertyChangeListener listener)
{
	changeSupport.addPropertyChangeListener(listener);
}

public synchronized ResourceBundle load(String className)
{
	ResourceBundle bundle = (ResourceBundle) bundles.get(className);
	if (bundle == null)
	{
		bundle = loadOnly(className);
		bundles.put(className, bundle);
	}
	return bundle;
}

public ResourceBundle loadOnly(Class resourceBundleClass)
{
	return loadOnly(resourceBundleClass.getName());
}

public ResourceBundle loadOnly(String className)
{
	java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle(className, Locale.getDefault(), ResourceBundleManager.class.getClassLoader());
	return new ResourceBundle(bundle);
}

/**
 * The string of the key in the named bundle, with the argument put in.
 */
public String getString(String bundleName, String key, String argument)
{
	return load(bundleName).getString(key, argument);
}

/**
 * The string of the key in the named bundle.
 */
public String getString(String bundleName, String key)
{
	return load(bundleName).getString(key);
}
}
