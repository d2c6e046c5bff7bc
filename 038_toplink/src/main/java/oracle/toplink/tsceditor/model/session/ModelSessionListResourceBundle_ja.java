package oracle.toplink.tsceditor.model.session;

import java.util.ListResourceBundle;

/**
 * Japanese ModelSessionListResourceBundle for ModelSession
 */
public final class ModelSessionListResourceBundle_ja extends ListResourceBundle
{
	/** The contents of the resource bundle */
	private Object[][] contents;
	
	/**
	 * Construct the contents.
	 */
	void initContents()
	{
		// This bundle uses the same keys and {0} placeholders as the default bundle, so formatting
		// callers work unchanged. The "cacheSynchronizationManager" value is the same English text
		// as in the default bundle.
		contents = new Object[][] {
			{ "cacheSynchronizationManager", "Cache Synchronization Manager" },
			{ "loggingOptions", "\u30ed\u30ae\u30f3\u30b0\u30fb\u30aa\u30d7\u30b7\u30e7\u30f3" },
			{ "login", "\u30ed\u30b0\u30a4\u30f3" },
			{ "connectionPool.accessibility", "\u63a5\u7d9a\u30d7\u30fc\u30eb, {0}" },
			{ "database-session", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30bb\u30c3\u30b7\u30e7\u30f3, {0}" },
			{ "server-session", "\u30b5\u30fc\u30d0\u30fc\u30fb\u30bb\u30c3\u30b7\u30e7\u30f3, {0}" }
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
	 * Constructs a new ModelSessionListResourceBundle_ja.
	 */
	public ModelSessionListResourceBundle_ja()
	{
		super();
		
		// The constructor fills the contents because getContents returns the field directly and
		// would return null before this call.
		initContents();
	}
}
