package oracle.toplink.tsceditor.utility;

import javax.swing.Action;

import oracle.toplink.uitools.filechooser.OFileFilter;
import oracle.toplink.utility.StringUtility;

/**
 * This class provides a place to store common reusable functions used by
 * the workbench.
 */
public final class Utility extends oracle.toplink.utility.Utility {

	/** The singleton instance */
	private static Utility INSTANCE;

    /** IP address pattern */
    public static final String IP_ADDRESS_REGEXP = "\\p{N}{1,3}\\.\\p{N}{1,3}\\.\\p{N}{1,3}\\.\\p{N}{1,3}";
	
	/**
	 * Default constructor - prevents non-singleton instantiation.
	 */
	protected Utility() {
		super();
	}

	/**
	 * Orders Actions by their "text" value using the string comparator. With isOrdered false the
	 * result is negated, which reverses the order.
	 */
	public static class ActionComparator extends Comparator {
		public ActionComparator() {
		}
		public ActionComparator(boolean isOrdered) {
			super(isOrdered);
		}
		public int compare(Object object1, Object object2) {
			Action action1 = (Action) object1;
			Action action2 = (Action)object2;
			// Assumes each Action's "text" value is a String. Otherwise these casts throw
			// ClassCastException.
			String text1 = (String)action1.getValue("text");
			String text2 = (String)action2.getValue("text");			
			int result = StringUtility.getStringComparator().compare(text1, text2);
			return this.isOrdered() ? result : -result;
		}
	}
	
	public Comparator getActionComparator() {
		// Created on the first call and then reused.
		if (this.actionComparator == null) {
			this.actionComparator = new ActionComparator();
		}
		return this.actionComparator;
	}	
	
	/** Cache the comparator */
	private Comparator actionComparator;

	/**
	 * Return a file filter for the current operating system that you can
	 * set on a file chooser to restrict the files to executable files for
	 * the operating system.
	 */
	public OFileFilter getFileFilterForExecutableFiles() {
		String osName = this.getOSName();
		// Only "windows" gets a filter, restricted to "exe". Every other OS name returns null, so
		// callers must handle null.
		if (osName.equals("windows")) {
			return new OFileFilter("exe");
		}
		return null;
	}

	/**
	 * @see oracle.toplink.utility.Utility#getModelObjectComparator()
	 */
	public Comparator getModelObjectComparator() {
		// Both model comparators return the inherited getComparator().
		return this.getComparator();
	}

	/**
	 * @see oracle.toplink.utility.Utility#getModelObjectStateComparator()
	 */
	public Comparator getModelObjectStateComparator() {
		return this.getComparator();
	}

	/**
	 * Return the "OS name" of the machine on which the workbench is currently
	 * running. Only differentiate between "windows", "linux", "unix" and "mac";
	 * default to "windows".
	 */
	public String getOSName() {
		// Matches are case-insensitive substrings, tested in this order. For example "Mac OS X"
		// gives "mac", and "SunOS" matches nothing and falls back to "windows".
		String osName = System.getProperty("os.name").toLowerCase();
		if (osName.indexOf("windows") != -1) {
			return "windows";
		}
		else if (osName.indexOf("linux") != -1) {
			return "linux";
		}
		else if (osName.indexOf("unix") != -1) {
			return "unix";
		}
		else if (osName.indexOf("mac") != -1) {
			return "mac";
		}
		return "windows";
	}


	// ********** utilities **********

	public static Utility getUtility() {
		// Created on the first call, and the same instance is returned afterwards.
		if (INSTANCE == null) {
			INSTANCE = new Utility();
		}
		return INSTANCE;
	}

}
