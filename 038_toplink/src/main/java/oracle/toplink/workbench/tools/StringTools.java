package oracle.toplink.workbench.tools;

import java.util.Iterator;

import oracle.toplink.utility.StringUtility;

/**
 * String helpers of the workbench tools: the line separator and unique names.
 */
public final class StringTools
{
	/** The line separator of the platform. */
	public static final String CR = System.getProperty("line.separator");

	private StringTools() {
		super();
	}

	/**
	 * The name, or the name followed by a number, that is none of the existing names
	 * (compared ignoring case).
	 */
	public static String uniqueNameFor(String name, Iterator existingNames) {
		return StringUtility.uniqueNameFor(name, CollectionTools.list(existingNames), false);
	}
}
