/*
 * Provides Traditional Chinese text for the grammar error keys. ResourceBundle.getBundle chooses
 * this class for the zh_TW locale ahead of any plain zh or base bundle. Text is read by key from
 * the one static table that getContents exposes.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle holding all predefined message text for the grammar.error
 */
public class ErrorBundle_zh_TW extends ListResourceBundle
{
    /**
     * Reflective loading by getBundle requires this public constructor with no parameters. No
     * setup is needed.
     */
    public ErrorBundle_zh_TW()
    {
    }

    /**
     * Called by ListResourceBundle when the bundle first needs a key. The rows are copied into a
     * map, so where a row sits in the array does not affect lookup. A repeated key keeps the value
     * from its last row.
     */
    public Object[][] getContents()
    {
        // Returns the same static array on every call.
        return contents;
    }
    /**
     * Every row pairs a key with its Traditional Chinese text. ERROR_LOG is a MessageFormat
     * pattern: arguments 1 and 2 are number-formatted for the locale, and arguments 0 and 3 are
     * inserted unchanged. The SIMPLETYPE_VALIDATION_NAME entry contains embedded \n escapes that
     * split it into lines.
     */
    static final Object[][] contents =
    {

        {
            "SIMPLETYPE_TYPE_BASE","\u57FA\u790E\u985E\u578B:"
        },
        {
            "SIMPLETYPE_FACET_MAXINCLUSIVE","\u5C0F\u65BC\u6216\u7B49\u65BC:"
        },
        {
            "ERROR_LOG","{0}: \u884C {1,number}, \u8CC7\u6599\u6B04 {2,number}: {3}"
        },
        {
            "SIMPLETYPE_FACET_LENGTH","\u9577\u5EA6:"
        },
        {
            "SIMPLETYPE_FACET_FRACTION_DIGITS","\u5C0F\u65BC\u6216\u7B49\u65BC\u4EE5\u4E0B\u7684\u5341\u9032\u4F4D\u6578:"
        },
        {
            "SIMPLETYPE_FACET_MAXEXCLUSIVE","\u5C0F\u65BC:"
        },
        {
            "SIMPLETYPE_FACET_TOTAL_DIGITS","\u5C0F\u65BC\u6216\u7B49\u65BC\u4EE5\u4E0B\u7684\u6578\u5B57\u4F4D\u6578:"
        },
        {
            "SIMPLETYPE_VALIDATION_NAME","\u503C\u5FC5\u9808\u662F\u6709\u6548\u7684\u300CXML \u540D\u7A31\u300D.  \u7B2C\u4E00\u500B\u5B57\u5143\u5FC5\u9808\u662F\u5B57\u6BCD, \u5E95\u7DDA\u6216\u5206\u865F.\n \u5176\u5F8C\u53EF\u4EE5\u8DDF\u96A8\u4E0D\u9650\u6578\u76EE\u7684\u5B57\u6BCD\u548C\u6578\u5B57, \u6216\u8005\u53E5\u865F, \u9023\u5B57\u865F, \u5E95\u7DDA\u548C\u5206\u865F\u7B49\u5B57\u5143.\n "
        },
        {
            "SIMPLETYPE_FACET_MINLENGTH","\u6700\u5C0F\u9577\u5EA6:"
        },
        {
            "SIMPLETYPE_TYPE_PRIMITIVE","\u539F\u59CB\u985E\u578B:"
        },
        {
            "SIMPLETYPE_FACET_MININCLUSIVE","\u5927\u65BC\u6216\u7B49\u65BC:"
        },
        {
            "SIMPLETYPE_VALIDATION_UNION_TYPES","\u503C\u5FC5\u9808\u662F\u4E0B\u5217\u5176\u4E2D\u4E00\u500B\u985E\u578B:"
        },
        {
            "SIMPLETYPE_FACET_MINEXCLUSIVE","\u5927\u65BC:"
        },
        {
            "SIMPLETYPE_VALIDATION_TYPE","\u503C\u5FC5\u9808\u662F\u4E0B\u5217\u985E\u578B:"
        },
        {
            "ERROR_LOG_ERROR","\u932F\u8AA4"
        },
        {
            "SIMPLETYPE_FACET_ENUMERATION","\u7B26\u5408\u4E0B\u5217\u5176\u4E2D\u4E4B\u4E00:"
        },
        {
            "ERROR_LOG_WARNING","\u8B66\u544A"
        },
        {
            "SIMPLETYPE_FACET_MAXLENGTH","\u6700\u5927\u9577\u5EA6:"
        },
        {
            "SIMPLETYPE_FACET_PATTERN","\u7B26\u5408\u6A23\u5F0F:"
        },
        {
            "SIMPLETYPE_VALIDATION_FACETS","\u5177\u4E0B\u5217\u9650\u5236\u689D\u4EF6:"
        },
        {
            "SIMPLETYPE_TYPE_NAME","\u985E\u578B\u540D\u7A31:"
        },
        {
            "ERROR_LOG_FATAL_ERROR","\u56B4\u91CD\u932F\u8AA4"
        },
        {
            "SIMPLETYPE_TYPE_ANONYMOUS","\u533F\u540D"
        },

    };
}
