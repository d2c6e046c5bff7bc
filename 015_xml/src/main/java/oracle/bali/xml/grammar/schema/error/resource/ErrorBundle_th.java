/*
 * Supplies Thai message text for schema grammar errors through the standard ResourceBundle lookup.
 * ResourceBundle.getBundle picks this class by its _th suffix when the requested locale's language
 * is Thai. It then calls getContents once to fill a key map. Callers ask for entries by key: short
 * labels for simple-type facets and type descriptions, severity words, and one formatted error-log
 * line.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle holding all predefined message text for the grammar.error
 */
public class ErrorBundle_th extends ListResourceBundle
{
    /**
     * ResourceBundle.getBundle creates the bundle by reflection from its class name, so this
     * public no-argument constructor must stay. It does no work because all content comes from
     * getContents.
     */
    public ErrorBundle_th()
    {
    }

    /**
     * ListResourceBundle calls this on the first key lookup and copies each row into a hash map.
     * Row order therefore has no effect on lookups. If a key appears twice, the later row replaces
     * the earlier one. A null key or value throws NullPointerException, and a key that is not a
     * String fails with a cast error. Any key missing here is searched for in the parent bundle
     * that getBundle attaches.
     */
    public Object[][] getContents()
    {
        // The static table itself is returned, so every call sees the same array.
        return contents;
    }
    /**
     * Each row is a key followed by its localized text, and the keys match those in the sibling
     * locale bundles. ERROR_LOG uses MessageFormat argument syntax: {0} and {3} are inserted as
     * given, while {1,number} and {2,number} go through the locale's number format, so 1234 can
     * appear with grouping, for example 1,234. An apostrophe in that pattern would have to be
     * doubled. The SIMPLETYPE_VALIDATION_NAME text holds \n escapes, so it prints on several
     * lines. The trailing comma after the last row is legal Java.
     */
    static final Object[][] contents =
    {

        {
            "SIMPLETYPE_TYPE_BASE","\u0E1B\u0E23\u0E30\u0E40\u0E20\u0E17\u0E2B\u0E25\u0E31\u0E01:"
        },
        {
            "SIMPLETYPE_FACET_MAXINCLUSIVE","\u0E19\u0E49\u0E2D\u0E22\u0E01\u0E27\u0E48\u0E32\u0E2B\u0E23\u0E37\u0E2D\u0E40\u0E17\u0E48\u0E32\u0E01\u0E31\u0E1A:"
        },
        {
            "ERROR_LOG","{0}: \u0E1A\u0E23\u0E23\u0E17\u0E31\u0E14 {1,number}, \u0E04\u0E2D\u0E25\u0E31\u0E21\u0E19\u0E4C {2,number}: {3}"
        },
        {
            "SIMPLETYPE_FACET_LENGTH","\u0E04\u0E27\u0E32\u0E21\u0E22\u0E32\u0E27:"
        },
        {
            "SIMPLETYPE_FACET_FRACTION_DIGITS","\u0E08\u0E33\u0E19\u0E27\u0E19\u0E08\u0E38\u0E14\u0E17\u0E28\u0E19\u0E34\u0E22\u0E21\u0E19\u0E49\u0E2D\u0E22\u0E01\u0E27\u0E48\u0E32\u0E2B\u0E23\u0E37\u0E2D\u0E40\u0E17\u0E48\u0E32\u0E01\u0E31\u0E1A:"
        },
        {
            "SIMPLETYPE_FACET_MAXEXCLUSIVE","\u0E19\u0E49\u0E2D\u0E22\u0E01\u0E27\u0E48\u0E32:"
        },
        {
            "SIMPLETYPE_FACET_TOTAL_DIGITS","\u0E08\u0E33\u0E19\u0E27\u0E19\u0E15\u0E31\u0E27\u0E40\u0E25\u0E02\u0E19\u0E49\u0E2D\u0E22\u0E01\u0E27\u0E48\u0E32\u0E2B\u0E23\u0E37\u0E2D\u0E40\u0E17\u0E48\u0E32\u0E01\u0E31\u0E1A:"
        },
        {
            "SIMPLETYPE_VALIDATION_NAME","\u0E04\u0E48\u0E32\u0E15\u0E49\u0E2D\u0E07\u0E40\u0E1B\u0E47\u0E19\u0E0A\u0E37\u0E48\u0E2D XML \u0E17\u0E35\u0E48\u0E16\u0E39\u0E01\u0E15\u0E49\u0E2D\u0E07 \u0E2D\u0E31\u0E01\u0E02\u0E23\u0E30\u0E41\u0E23\u0E01\u0E15\u0E49\u0E2D\u0E07\u0E40\u0E1B\u0E47\u0E19\u0E15\u0E31\u0E27\u0E2D\u0E31\u0E01\u0E29\u0E23 \u0E40\u0E04\u0E23\u0E37\u0E48\u0E2D\u0E07\u0E2B\u0E21\u0E32\u0E22\u0E02\u0E35\u0E14\u0E25\u0E48\u0E32\u0E07 \u0E2B\u0E23\u0E37\u0E2D\u0E40\u0E04\u0E23\u0E37\u0E48\u0E2D\u0E07\u0E2B\u0E21\u0E32\u0E22\u0E40\u0E0B\u0E21\u0E34\u0E42\u0E04\u0E25\u0E2D\u0E19\n \u0E15\u0E32\u0E21\u0E14\u0E49\u0E27\u0E22\u0E15\u0E31\u0E27\u0E2D\u0E31\u0E01\u0E29\u0E23 \u0E15\u0E31\u0E27\u0E40\u0E25\u0E02 \u0E2B\u0E23\u0E37\u0E2D\u0E40\u0E04\u0E23\u0E37\u0E48\u0E2D\u0E07\u0E2B\u0E21\u0E32\u0E22\u0E08\u0E38\u0E14 \u0E02\u0E35\u0E14\u0E01\u0E25\u0E32\u0E07 \u0E02\u0E35\u0E14\u0E25\u0E48\u0E32\u0E07 \u0E41\u0E25\u0E30\u0E40\u0E0B\u0E21\u0E34\u0E42\u0E04\u0E25\u0E2D\u0E19\u0E01\u0E35\u0E48\u0E15\u0E31\u0E27\u0E01\u0E47\u0E44\u0E14\u0E49\n "
        },
        {
            "SIMPLETYPE_FACET_MINLENGTH","\u0E04\u0E27\u0E32\u0E21\u0E22\u0E32\u0E27\u0E15\u0E48\u0E33\u0E2A\u0E38\u0E14:"
        },
        {
            "SIMPLETYPE_TYPE_PRIMITIVE","\u0E1B\u0E23\u0E30\u0E40\u0E20\u0E17\u0E40\u0E1A\u0E37\u0E49\u0E2D\u0E07\u0E15\u0E49\u0E19:"
        },
        {
            "SIMPLETYPE_FACET_MININCLUSIVE","\u0E21\u0E32\u0E01\u0E01\u0E27\u0E48\u0E32\u0E2B\u0E23\u0E37\u0E2D\u0E40\u0E17\u0E48\u0E32\u0E01\u0E31\u0E1A:"
        },
        {
            "SIMPLETYPE_VALIDATION_UNION_TYPES","\u0E04\u0E48\u0E32\u0E15\u0E49\u0E2D\u0E07\u0E40\u0E1B\u0E47\u0E19\u0E1B\u0E23\u0E30\u0E40\u0E20\u0E17\u0E14\u0E31\u0E07\u0E15\u0E48\u0E2D\u0E44\u0E1B\u0E19\u0E35\u0E49:"
        },
        {
            "SIMPLETYPE_FACET_MINEXCLUSIVE","\u0E21\u0E32\u0E01\u0E01\u0E27\u0E48\u0E32:"
        },
        {
            "SIMPLETYPE_VALIDATION_TYPE","\u0E04\u0E48\u0E32\u0E15\u0E49\u0E2D\u0E07\u0E40\u0E1B\u0E47\u0E19\u0E1B\u0E23\u0E30\u0E40\u0E20\u0E17\u0E15\u0E48\u0E2D\u0E44\u0E1B\u0E19\u0E35\u0E49:"
        },
        {
            "ERROR_LOG_ERROR","\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14"
        },
        {
            "SIMPLETYPE_FACET_ENUMERATION","\u0E15\u0E23\u0E07\u0E01\u0E31\u0E1A\u0E04\u0E48\u0E32\u0E43\u0E14\u0E04\u0E48\u0E32\u0E2B\u0E19\u0E36\u0E48\u0E07\u0E14\u0E31\u0E07\u0E19\u0E35\u0E49:"
        },
        {
            "ERROR_LOG_WARNING","\u0E04\u0E33\u0E40\u0E15\u0E37\u0E2D\u0E19"
        },
        {
            "SIMPLETYPE_FACET_MAXLENGTH","\u0E04\u0E27\u0E32\u0E21\u0E22\u0E32\u0E27\u0E2A\u0E39\u0E07\u0E2A\u0E38\u0E14:"
        },
        {
            "SIMPLETYPE_FACET_PATTERN","\u0E15\u0E23\u0E07\u0E01\u0E31\u0E1A\u0E23\u0E39\u0E1B\u0E41\u0E1A\u0E1A:"
        },
        {
            "SIMPLETYPE_VALIDATION_FACETS","\u0E42\u0E14\u0E22\u0E21\u0E35\u0E02\u0E49\u0E2D\u0E08\u0E33\u0E01\u0E31\u0E14\u0E15\u0E48\u0E2D\u0E44\u0E1B\u0E19\u0E35\u0E49:"
        },
        {
            "SIMPLETYPE_TYPE_NAME","\u0E0A\u0E37\u0E48\u0E2D\u0E1B\u0E23\u0E30\u0E40\u0E20\u0E17:"
        },
        {
            "ERROR_LOG_FATAL_ERROR","\u0E02\u0E49\u0E2D\u0E1C\u0E34\u0E14\u0E1E\u0E25\u0E32\u0E14\u0E23\u0E49\u0E32\u0E22\u0E41\u0E23\u0E07"
        },
        {
            "SIMPLETYPE_TYPE_ANONYMOUS","\u0E44\u0E21\u0E48\u0E23\u0E30\u0E1A\u0E38\u0E0A\u0E37\u0E48\u0E2D"
        },

    };
}
