/*
 * Gives Turkish text for the grammar error keys. ResourceBundle.getBundle selects it for locales
 * whose language is tr. All the text sits in one static key-value table, which ListResourceBundle
 * reads through getContents.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle holding all predefined message text for the grammar.error
 */
public class ErrorBundle_tr extends ListResourceBundle
{
    /**
     * The bundle loader needs this public no-argument constructor to create the class by name. It
     * has no state to set up.
     */
    public ErrorBundle_tr()
    {
    }

    /**
     * The framework calls this the first time a key is looked up and builds its own map from the
     * result. A null entry would throw NullPointerException while that map is built.
     */
    public Object[][] getContents()
    {
        // Hands back the shared array directly rather than building a new one per call.
        return contents;
    }
    /**
     * Each row is a key and value pair, and the rows can be in any order. In ERROR_LOG, the
     * {1,number} and {2,number} slots are formatted as locale numbers. {0} and {3} are placed in
     * the text as they are. The name-validation message contains \n escapes, so it spans lines
     * when shown.
     */
    static final Object[][] contents =
    {

        {
            "SIMPLETYPE_TYPE_BASE","Temel T\u00fcr:"
        },
        {
            "SIMPLETYPE_FACET_MAXINCLUSIVE","k\u00fc\u00e7\u00fckt\u00fcr veya e\u015fittir:"
        },
        {
            "ERROR_LOG","{0}: Sat\u0131r {1,number}, S\u00fctun {2,number}: {3}"
        },
        {
            "SIMPLETYPE_FACET_LENGTH","uzunluk:"
        },
        {
            "SIMPLETYPE_FACET_FRACTION_DIGITS","k\u00fc\u00e7\u00fck veya e\u015fit olan basamak say\u0131s\u0131:"
        },
        {
            "SIMPLETYPE_FACET_MAXEXCLUSIVE","k\u00fc\u00e7\u00fckt\u00fcr:"
        },
        {
            "SIMPLETYPE_FACET_TOTAL_DIGITS","b\u00fcy\u00fck veya k\u00fc\u00e7\u00fck olan basamak say\u0131s\u0131:"
        },
        {
            "SIMPLETYPE_VALIDATION_NAME","De\u011fer ge\u00e7erli bir XML Ad\u0131 olmal\u0131d\u0131r. \u0130lk karakter bir harf, alt \u00e7izgi, veya noktal\u0131 virg\u00fcl olmal\u0131d\u0131r.\n Bundan sonra istenen say\u0131da harf veya say\u0131 ya da nokta, kesik \u00e7izgi, alt \u00e7izgi veya noktal\u0131 virg\u00fcl gelebilir.\n "
        },
        {
            "SIMPLETYPE_FACET_MINLENGTH","minimum uzunluk"
        },
        {
            "SIMPLETYPE_TYPE_PRIMITIVE","Birincil T\u00fcr:"
        },
        {
            "SIMPLETYPE_FACET_MININCLUSIVE","b\u00fcy\u00fckt\u00fcr veya e\u015fittir:"
        },
        {
            "SIMPLETYPE_VALIDATION_UNION_TYPES","De\u011fer a\u015fa\u011f\u0131daki t\u00fcrlerden birine sahip olmal\u0131d\u0131r:"
        },
        {
            "SIMPLETYPE_FACET_MINEXCLUSIVE","b\u00fcy\u00fckt\u00fcr:"
        },
        {
            "SIMPLETYPE_VALIDATION_TYPE","De\u011fer a\u015fa\u011f\u0131daki t\u00fcrlerden birine sahip olmal\u0131d\u0131r:"
        },
        {
            "ERROR_LOG_ERROR","Hata"
        },
        {
            "SIMPLETYPE_FACET_ENUMERATION","a\u015fa\u011f\u0131dakilerden biriyle e\u015fle\u015fen:"
        },
        {
            "ERROR_LOG_WARNING","Uyar\u0131"
        },
        {
            "SIMPLETYPE_FACET_MAXLENGTH","maksimum uzunluk:"
        },
        {
            "SIMPLETYPE_FACET_PATTERN","yandaki desen ile e\u015fle\u015fen:"
        },
        {
            "SIMPLETYPE_VALIDATION_FACETS","A\u015fa\u011f\u0131daki k\u0131s\u0131tlamalarla:"
        },
        {
            "SIMPLETYPE_TYPE_NAME","T\u00fcr Ad\u0131:"
        },
        {
            "ERROR_LOG_FATAL_ERROR","Tehlikeli Hata"
        },
        {
            "SIMPLETYPE_TYPE_ANONYMOUS","anonim"
        },

    };
}
