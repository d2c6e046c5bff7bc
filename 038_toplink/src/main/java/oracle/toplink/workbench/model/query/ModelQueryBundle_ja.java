/*
 * Supplies a fixed table of localized strings, as a ListResourceBundle chosen by ResourceBundle
 * lookup for the "ja" locale suffix. The keys name query cache-checking options, a conform-results
 * option and indirection-handling options. The values are Unicode-escaped text.
 */
package oracle.toplink.workbench.model.query;

import java.util.ListResourceBundle;

public final class ModelQueryBundle_ja
	extends ListResourceBundle
{
	
	/**
	 * Each row pairs a lookup key with its display string. The keys must match those used by the
	 * base bundle for a lookup here to find a value.
	 */
	static final Object[][] contents =
		{
			{ "DO_NOT_CHECK_CACHE_OPTION", "\u30ad\u30e3\u30c3\u30B7\u30E5\u3092\u30C1\u30A7\u30c3\u30AF\u3057\u306A\u3044"}, //$NON-NLS-1$
			{ "CHECK_CACHE_BY_EXACT_PRIMARY_KEY_OPTION", "\u4e3b\u30ad\u30fc\u306e\u307f\u306e\u554f\u5408\u305b\u3067\u30ad\u30e3\u30c3\u30b7\u30e5\u3092\u30c1\u30a7\u30c3\u30af "}, //$NON-NLS-1$
			{ "CHECK_CACHE_BY_PRIMARY_KEY_OPTION", "\u4e3b\u30ad\u30fc\u3092\u542b\u3080\u554f\u5408\u305b\u3067\u30ad\u30e3\u30c3\u30b7\u30e5\u3092\u30c1\u30a7\u30c3\u30af"}, //$NON-NLS-1$
			{ "CHECK_CACHE_THEN_DATABASE_OPTION", "\u30ad\u30e3\u30c3\u30b7\u30e5\u3001\u7d9a\u3044\u3066\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u30c1\u30a7\u30c3\u30af"}, //$NON-NLS-1$
			{ "CHECK_CACHE_ONLY_OPTION", "\u30ad\u30e3\u30c3\u30b7\u30e5\u306e\u30c1\u30a7\u30c3\u30AF\u306E\u307F"}, //$NON-NLS-1$
			{ "CONFORM_RESULTS_IN_UNIT_OF_WORK_OPTION", "\u4f5c\u696d\u30e6\u30cb\u30c3\u30c8\u3067\u306e\u554f\u5408\u305b\u7d50\u679c\u3092\u4e00\u81f4"}, //$NON-NLS-1$
			{ "THROW_INDIRECTION_EXCEPTION_OPTION", "\u30A4\u30F3\u30C0\u30A4\u30EC\u30AF\u30B7\u30E7\u30F3\u4F8B\u5916\u3092\u30B9\u30ED\u30FC"}, //$NON-NLS-1$
			{ "TRIGGER_INDIRECTION_OPTION", "\u30A4\u30F3\u30C0\u30A4\u30EC\u30AF\u30B7\u30E7\u30F3\u3092\u30C8\u30EA\u30AC\u30FC"}, //$NON-NLS-1$
			{ "IGNORE_EXCEPTION_RETURN_CONFORMED_OPTION", "\u4f8b\u5916\u3092\u7121\u8996\u3057\u3066\u9069\u5408\u6E08\u30aA\u30D6\u30B8\u30A7\u30AF\u30c8\u3092\u8fd4\u3059"}, //$NON-NLS-1$
			{ "IGNORE_EXCEPTION_RETURN_NOT_CONFORMED_OPTION", "\u4f8b\u5916\u3092\u7121\u8996\u3057\u3066\u30c8\u30EA\u30AC\u30FC\u6E08\u30aA\u30d6\u30B8\u30A7\u30AF\u30c8\u3092\u8fd4\u3059"}, //$NON-NLS-1$

	};

	/**
	 * Returns the shared static table itself rather than a copy, and ListResourceBundle builds its
	 * key lookup from it.
	 */
	public Object[][] getContents() { return contents; }

}
