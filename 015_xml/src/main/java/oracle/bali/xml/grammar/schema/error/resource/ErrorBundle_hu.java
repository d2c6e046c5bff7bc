/*
 * Supplies the Hungarian schema error texts as a ListResourceBundle: getBundle creates it through
 * its no-argument constructor, and the inherited lookup reads getContents into a key table. The
 * accented letters are written as Unicode escapes so the source stays ASCII; the compiler turns
 * them into characters before parsing, so the runtime strings hold the letters themselves.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * Default Hungarian message catalog.
 */
public class ErrorBundle_hu extends ListResourceBundle {
  
  /**
   * Public and argument-free because getBundle instantiates bundles reflectively.
   */
  public ErrorBundle_hu() {
    // Builds nothing itself; the key table is filled on first lookup.
    super();
  } //--- ErrorBundle_hu()
  
  /**
   * ERROR_LOG places each number before its label: the arguments ("Hiba", 12, 3, "x") give "Hiba:
   * 12. sor, 3. oszlop: x". The argument indexes, not their position in the text, choose what is
   * inserted.
   */
  public Object[][] getContents() {
    // A null key or value in these rows throws NullPointerException when the table is loaded, and
    // a repeated key keeps its later text.
    return contents;
  } //--- getContents()
    
    /**
     * The contents of this resource bundle
     */
    static final Object[][] contents = {
     { "ERROR_LOG",                           "{0}: {1,number}. sor, {2,number}. oszlop: {3}" }
    ,{ "ERROR_LOG_FATAL_ERROR",               "V\u00E9gzetes hiba" }
    ,{ "ERROR_LOG_ERROR",                     "Hiba" }
    ,{ "ERROR_LOG_WARNING",                   "Figyelmeztet\u00E9s" }
    ,{ "SIMPLETYPE_TYPE_NAME",                "T\u00EDpus neve:" }
    ,{ "SIMPLETYPE_TYPE_PRIMITIVE",           "Egyszer\u0171 t\u00EDpus:" }
    ,{ "SIMPLETYPE_TYPE_BASE",                "Alapt\u00EDpus:" }
    ,{ "SIMPLETYPE_TYPE_ANONYMOUS",           "n\u00E9vtelen" }
    ,{ "SIMPLETYPE_VALIDATION_TYPE",          "Az \u00E9rt\u00E9k t\u00EDpusa a k\u00F6vetkez\u0151 legyen:" }
    ,{ "SIMPLETYPE_VALIDATION_UNION_TYPES",   "Az \u00E9rt\u00E9k t\u00EDpusa az al\u00E1bbiak egyike lehet:" }
    ,{ "SIMPLETYPE_VALIDATION_FACETS",        "A k\u00F6vetkez\u0151 megszor\u00EDt\u00E1sokkal:" }
    ,{ "SIMPLETYPE_FACET_PATTERN",            "illeszkedik a k\u00F6vetkez\u0151 mint\u00E1hoz:" }
    ,{ "SIMPLETYPE_FACET_ENUMERATION",        "illeszkedik a k\u00F6vetkez\u0151k egyik\u00E9hez:" }
    ,{ "SIMPLETYPE_FACET_LENGTH",             "hossz:" }
    ,{ "SIMPLETYPE_FACET_MINLENGTH",          "minim\u00E1lis hossz\u00FAs\u00E1g:" }
    ,{ "SIMPLETYPE_FACET_MAXLENGTH",          "maxim\u00E1lis hossz\u00FAs\u00E1g:" }
    ,{ "SIMPLETYPE_FACET_MININCLUSIVE",       "nagyobb vagy egyenl\u0151, mint:" }
    ,{ "SIMPLETYPE_FACET_MAXINCLUSIVE",       "kisebb vagy egyenl\u0151, mint:" }
    ,{ "SIMPLETYPE_FACET_MINEXCLUSIVE",       "nagyobb, mint:" }
    ,{ "SIMPLETYPE_FACET_MAXEXCLUSIVE",       "kisebb, mint:" }
    ,{ "SIMPLETYPE_FACET_TOTAL_DIGITS",       "a sz\u00E1mjegyek sz\u00E1ma kevesebb vagy egyenl\u0151, mint:" }
    ,{ "SIMPLETYPE_FACET_FRACTION_DIGITS",    "a tizedes sz\u00E1mjegyek sz\u00E1ma kevesebb vagy egyenl\u0151, mint:" }
    ,{ "SIMPLETYPE_VALIDATION_NAME",          "Az \u00E9rt\u00E9knek \u00E9rv\u00E9nyes XML-n\u00E9vnek kell lennie. Az els\u0151 karakternek bet\u0171nek, al\u00E1h\u00FAz\u00E1snak vagy pontosvessz\u0151nek kell lennie.\n B\u00E1rmennyi bet\u0171, sz\u00E1m vagy pont, t\u00F6rtvonal \u00E9s pontosvessz\u0151 karakterek k\u00F6vethetik.\n " }
  };
}
