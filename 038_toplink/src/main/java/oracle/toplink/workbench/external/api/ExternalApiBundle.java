/*
 * Supplies the generators' log messages as a list resource bundle: getContents hands
 * ListResourceBundle the whole table, from which it answers lookups by key.
 */
package oracle.toplink.workbench.external.api;

import java.util.ListResourceBundle;

/**
 * The messages the generators write to their log.
 */
public class ExternalApiBundle extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Each row is a key and its message; callers look a message up by the key in the first column,
	 * so renaming a key breaks its lookups.
	 */
	private static final Object[][] contents =
	{
		{
			"generatingMight", "One or more active descriptors or tables are incomplete, so the output file might not work correctly at run time. Check the descriptors and tables of the project to make sure they are complete. Continuing..."
		},
		{
			"errorGenerating", "Error generating the output file..."
		},
		{
			"errorTheFollowingDescriptor...", "Error: there are no class files for the following descriptors. Check the class path: "
		},
		{
			"help", "Usage: [input file] [destination file] [log file]"
		}
	};
}
