/*
 * Maps the option keys of a query's cache usage and in-memory indirection settings to their
 * English display names, served through ListResourceBundle.
 */
package oracle.toplink.workbench.model.query;

import java.util.ListResourceBundle;

/**
 * The names of a query's cache usage and in-memory indirection options.
 */
public final class ModelQueryBundle
	extends ListResourceBundle
{
	/**
	 * Each row is a key, then its display text; keys must stay unique, since ListResourceBundle
	 * builds its lookup from these pairs and a repeated key would leave only one of its texts.
	 */
	static final Object[][] contents =
		{
			{ "DO_NOT_CHECK_CACHE_OPTION", "Do Not Check Cache"},
			{ "CHECK_CACHE_BY_EXACT_PRIMARY_KEY_OPTION", "Check Cache by Exact Primary Key"},
			{ "CHECK_CACHE_BY_PRIMARY_KEY_OPTION", "Check Cache by Primary Key"},
			{ "CHECK_CACHE_THEN_DATABASE_OPTION", "Check Cache then Database"},
			{ "CHECK_CACHE_ONLY_OPTION", "Check Cache Only"},
			{ "CONFORM_RESULTS_IN_UNIT_OF_WORK_OPTION", "Conform Results in Unit of Work"},
			{ "THROW_INDIRECTION_EXCEPTION_OPTION", "Throw Indirection Exception"},
			{ "TRIGGER_INDIRECTION_OPTION", "Trigger Indirection"},
			{ "IGNORE_EXCEPTION_RETURN_CONFORMED_OPTION", "Ignore Exception, Return Conformed"},
			{ "IGNORE_EXCEPTION_RETURN_NOT_CONFORMED_OPTION", "Ignore Exception, Return Not Conformed"},
		};

	public Object[][] getContents() {
		return contents;
	}
}
