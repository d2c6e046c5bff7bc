/*
 * Supplies Simplified Chinese strings for the grammar error keys. ResourceBundle.getBundle tries
 * this class first when asked for the zh_CN locale, before it falls back to less specific names.
 * Lookup goes through the single static table returned by getContents.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle holding all predefined message text for the grammar.error
 */
public class ErrorBundle_zh_CN extends ListResourceBundle
{
    /**
     * The class must keep a public no-argument constructor because ResourceBundle.getBundle
     * instantiates it reflectively.
     */
    public ErrorBundle_zh_CN()
    {
    }

    /**
     * ListResourceBundle reads this array once, on the first lookup, into a hash map. Later
     * getString calls use that map, not the array. Keys must be non-null Strings and values must
     * be non-null.
     */
    public Object[][] getContents()
    {
        // No copy is made; the static array is returned as is.
        return contents;
    }
    /**
     * Rows are pairs of key and text, using the same keys as the other locale bundles. The
     * ERROR_LOG value is a MessageFormat pattern with four arguments, two of which are
     * number-formatted. If it ever needs an apostrophe, that apostrophe must be written twice.
     */
    static final Object[][] contents =
    {

        {
            "SIMPLETYPE_TYPE_BASE","\u57FA\u672C\u7C7B\u578B:"
        },
        {
            "SIMPLETYPE_FACET_MAXINCLUSIVE","\u5C0F\u4E8E\u7B49\u4E8E:"
        },
        {
            "ERROR_LOG","{0}: \u884C {1,number}, \u5217 {2,number}: {3}"
        },
        {
            "SIMPLETYPE_FACET_LENGTH","\u957F\u5EA6:"
        },
        {
            "SIMPLETYPE_FACET_FRACTION_DIGITS","\u5C0F\u6570\u4F4D\u6570\u5C0F\u4E8E\u7B49\u4E8E:"
        },
        {
            "SIMPLETYPE_FACET_MAXEXCLUSIVE","\u5C0F\u4E8E:"
        },
        {
            "SIMPLETYPE_FACET_TOTAL_DIGITS","\u6570\u5B57\u4F4D\u6570\u5C0F\u4E8E\u7B49\u4E8E:"
        },
        {
            "SIMPLETYPE_VALIDATION_NAME","\u503C\u5FC5\u987B\u4E3A\u6709\u6548\u7684 XML \u540D\u79F0\u3002\u7B2C\u4E00\u4E2A\u5B57\u7B26\u5FC5\u987B\u4E3A\u5B57\u6BCD, \u4E0B\u5212\u7EBF\u6216\u5206\u53F7\u3002\n \u540E\u9762\u53EF\u4EE5\u8DDF\u4EFB\u610F\u6570\u91CF\u7684\u5B57\u6BCD, \u6570\u5B57, \u6216\u53E5\u70B9, \u77ED\u5212\u7EBF, \u4E0B\u5212\u7EBF\u548C\u5206\u53F7\u5B57\u7B26\u3002\n "
        },
        {
            "SIMPLETYPE_FACET_MINLENGTH","\u6700\u5C0F\u957F\u5EA6:"
        },
        {
            "SIMPLETYPE_TYPE_PRIMITIVE","\u539F\u59CB\u7C7B\u578B:"
        },
        {
            "SIMPLETYPE_FACET_MININCLUSIVE","\u5927\u4E8E\u7B49\u4E8E:"
        },
        {
            "SIMPLETYPE_VALIDATION_UNION_TYPES","\u503C\u5FC5\u987B\u4E3A\u4E0B\u5217\u7C7B\u578B\u4E4B\u4E00:"
        },
        {
            "SIMPLETYPE_FACET_MINEXCLUSIVE","\u5927\u4E8E:"
        },
        {
            "SIMPLETYPE_VALIDATION_TYPE","\u503C\u5FC5\u987B\u4E3A\u4E0B\u5217\u7C7B\u578B:"
        },
        {
            "ERROR_LOG_ERROR","\u9519\u8BEF"
        },
        {
            "SIMPLETYPE_FACET_ENUMERATION","\u5339\u914D\u4E0B\u5217\u4E4B\u4E00:"
        },
        {
            "ERROR_LOG_WARNING","\u8B66\u544A"
        },
        {
            "SIMPLETYPE_FACET_MAXLENGTH","\u6700\u5927\u957F\u5EA6:"
        },
        {
            "SIMPLETYPE_FACET_PATTERN","\u5339\u914D\u6A21\u5F0F:"
        },
        {
            "SIMPLETYPE_VALIDATION_FACETS","\u5177\u6709\u4E0B\u5217\u7EA6\u675F\u6761\u4EF6:"
        },
        {
            "SIMPLETYPE_TYPE_NAME","\u7C7B\u578B\u540D\u79F0:"
        },
        {
            "ERROR_LOG_FATAL_ERROR","\u81F4\u547D\u9519\u8BEF"
        },
        {
            "SIMPLETYPE_TYPE_ANONYMOUS","\u533F\u540D"
        },

    };
}
