package oracle.toplink.tsceditor.model.session;

import java.util.ListResourceBundle;

/**
 * Default ModelSessionListResourceBundle for ModelSession
 */
public final class ModelSessionListResourceBundle extends ListResourceBundle
{
	/** The contents of the resource bundle */
	private Object[][] contents;
	
	/**
	 * Construct the contents.
	 */
	void initContents()
	{
		// The keys must match the lookups made through Resources, such as "loggingOptions" in
		// LoggingOptions.getDisplayString. Each {0} is a placeholder for one formatted argument.
		contents = new Object[][] {
			{ "cacheSynchronizationManager", "Cache Synchronization Manager" },
			{ "loggingOptions", "Logging Options" },
			{ "login", "Login" },
			{ "connectionPool.accessibility", "Connection Pool, {0}" },
			{ "database-session", "Database session, {0}" },
			{ "server-session", "Server session, {0}" }
		};
	}
	
	/**
	 * Return an array of all the resource strings in this ListResourceBundle.
	 * 
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents()
	{
		return contents;
	}
	
	/**
	 * Constructs a new ModelSessionListResourceBundle.
	 */
	public ModelSessionListResourceBundle()
	{
		super();
		
		// The constructor fills the contents because getContents returns the field directly and
		// would return null before this call.
		initContents();
	}
}
