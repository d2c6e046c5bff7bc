package oracle.toplink.tsceditor.utility;

import java.util.ListResourceBundle;

/**
 * This class is the default list resource bundle for loading resources
 * used by the Utility class.
 */
 public final class UtilityListResourceBundle extends ListResourceBundle {
	
	/**
	 * The table of actual keys and resource string.
	 */
	private Object[][] contents;
	
	/**
	 * The "_ja" bundle carries these same three keys, so a key added here should be added there
	 * too.
	 */
	void initContents() {
		contents = new Object[][] {
			{"iterator.next", "The iterator can't remove when it is empty"},
			{"iterator.remove", "Nothing to remove in an empty iterator"},
			{"utility.null", "The instance of the Utility to use cannot be null"}
		};
	}
	
	/**
	 * The implementation of the method getContents from the ListResourceBundle class.
	 * It is used to return the contents of the bundle.
	 *
	 * @return Object[][] - the table of keys and resource strings
	 */
	public Object[][] getContents() {
		// Never null once constructed, because the constructor fills the table.
		return contents;
	}
		
	/**
	 * The constructor of the Utility List Resource Bundle.
	 */
	public UtilityListResourceBundle() {
		// initContents runs after super(). ListResourceBundle reads getContents only on the first
		// lookup, so the table is ready by then.
		super();
		
		// Initialize the contents
		this.initContents();
	}
}
