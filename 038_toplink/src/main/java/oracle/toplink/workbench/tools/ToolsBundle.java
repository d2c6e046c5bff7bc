/*
 * Supplies the English messages for the tools bundle as key/text pairs; TaskProgress loads it by
 * this class's name.
 */
package oracle.toplink.workbench.tools;

import java.util.ListResourceBundle;

/**
 * A <code>ResourceBundle</code> and <code>ListResourceBundle</code> to
 * support the translatable strings for TopLink Workbench.
 *
 */
public class ToolsBundle
	extends ListResourceBundle
{
	/**
	 * Keys must stay in step with ToolsBundle_ja; callers fill the {n} placeholders from their
	 * argument arrays in order.
	 */
	static final Object[][] contents = {
		{"database", "Database"},
		{"status,%Completed", "status:  {0}, {1}% completed."},
		{"unex_ex", "Unexpected Exception" },
		{"invalid_escape_character", "The \"escape\" character may not belong to the list of delimiters."},
		{"not_a_delimiter", "Not a delimiter: {0}"},
		{"missing_escaped_char", "Missing \"escaped\" char."},
		{"invalid_escaped_char", "Invalid \"escaped\" char: {0}"},
	};

	public Object[][] getContents() {
		return contents;
	}

}
