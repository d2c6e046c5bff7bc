/*
 * Supplies the English texts of persistence error messages as a list resource bundle, looked up by
 * message key.
 */
package oracle.toplink.workbench.persistence;

import java.util.ListResourceBundle;

public class PersistenceBundle extends ListResourceBundle {
	/**
	 * Each entry pairs a key with a text; {0} and {1} are MessageFormat-style placeholders for
	 * class, method or receiver names.
	 */
	static final Object[][] contents = {
		{"classNotFound", "Class \"{0}\" not found."},
		{"classNotFoundForAggregate", "Class \"{0}\" not found for aggregate."},
		{"classNotFoundForReference", "Class \"{0}\" not found for reference mapping."},
		{"collectionClassNotFound", "Collection class \"{0}\" not found."},
		{"illegal_access", "Illegal access."},
		{"illegal_arg", "Illegal argument."},
		{"runtime_project_exception", "Runtime project exception - descriptor \"{0}\" does not have any implementors."},
		{"no_such_method", "No such method: {0} (receiver: {1})"},
		{"exception_thrown", "Exception \"{0}\" thrown by method."},
		{"project_is_null", "Project is null."}
	};
	
	public Object[][] getContents() {
		// Returns the shared static array itself, so changing an entry changes it for every bundle
		// instance.
		return contents;
	}

}
