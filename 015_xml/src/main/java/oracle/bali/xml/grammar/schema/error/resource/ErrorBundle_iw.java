/*
 * Holds the schema error texts for the locale code iw as a ListResourceBundle; getBundle builds it
 * through the no-argument constructor, and the inherited lookup reads getContents into a key
 * table. All of the Hebrew text is written as Unicode escapes, which the compiler turns into
 * characters before parsing, so the source stays ASCII whatever encoding it is compiled with. The
 * strings are stored in logical order, and right-to-left display is left to whatever renders them.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * Keys missing from this table resolve through any parent bundle that getBundle attaches.
 */
public class ErrorBundle_iw extends ListResourceBundle {
  
  /**
   * Must remain public with no parameters so that getBundle can instantiate it reflectively.
   */
  public ErrorBundle_iw() {
    // Only runs ListResourceBundle's constructor; the rows are loaded on first lookup.
    super();
  } //--- ErrorBundle_iw()
  
  /**
   * ERROR_LOG keeps its four placeholders {0} to {3} in order between the escaped words. The
   * {1,number} and {2,number} placeholders are formatted by NumberFormat for the MessageFormat's
   * locale, so a line number of 1234 may print with a grouping separator.
   */
  public Object[][] getContents() {
    // The inherited code reads this array once into a map; a null key or value there throws
    // NullPointerException, and a repeated key keeps its later text. The line breaks in
    // SIMPLETYPE_VALIDATION_NAME are literal newline characters, each followed by a space.
    return contents;
  } //--- getContents()
    
    /**
     * The contents of this resource bundle
     */
    static final Object[][] contents = {
     { "ERROR_LOG",                           "{0}: \u05E9\u05D5\u05E8\u05D4 {1,number}, \u05E2\u05DE\u05D5\u05D3\u05D4 {2,number}: {3}" }
    ,{ "ERROR_LOG_FATAL_ERROR",               "\u05E9\u05D2\u05D9\u05D0\u05D4 \u05DE\u05DB\u05E8\u05E2\u05EA" }
    ,{ "ERROR_LOG_ERROR",                     "\u05E9\u05D2\u05D9\u05D0\u05D4" }
    ,{ "ERROR_LOG_WARNING",                   "\u05D0\u05D6\u05D4\u05E8\u05D4" }
    ,{ "SIMPLETYPE_TYPE_NAME",                "\u05E9\u05DD \u05D4\u05E1\u05D5\u05D2:" }
    ,{ "SIMPLETYPE_TYPE_PRIMITIVE",           "\u05E1\u05D5\u05D2 \u05E4\u05E8\u05D9\u05DE\u05D9\u05D8\u05D9\u05D1:" }
    ,{ "SIMPLETYPE_TYPE_BASE",                "\u05E1\u05D5\u05D2 \u05D1\u05E1\u05D9\u05E1:" }
    ,{ "SIMPLETYPE_TYPE_ANONYMOUS",           "\u05D0\u05E0\u05D5\u05E0\u05D9\u05DE\u05D9" }
    ,{ "SIMPLETYPE_VALIDATION_TYPE",          "\u05D4\u05E2\u05E8\u05DA \u05D7\u05D9\u05D9\u05D1 \u05DC\u05D4\u05D9\u05D5\u05EA \u05DE\u05D4\u05E1\u05D5\u05D2 \u05D4\u05D1\u05D0:" }
    ,{ "SIMPLETYPE_VALIDATION_UNION_TYPES",   "\u05D4\u05E2\u05E8\u05DA \u05D7\u05D9\u05D9\u05D1 \u05DC\u05D4\u05D9\u05D5\u05EA \u05DE\u05D0\u05D7\u05D3 \u05D4\u05E1\u05D5\u05D2\u05D9\u05DD \u05D4\u05D1\u05D0\u05D9\u05DD:" }
    ,{ "SIMPLETYPE_VALIDATION_FACETS",        "\u05E2\u05DD \u05D4\u05D0\u05D9\u05DC\u05D5\u05E6\u05D9\u05DD \u05D4\u05D1\u05D0\u05D9\u05DD:" }
    ,{ "SIMPLETYPE_FACET_PATTERN",            "\u05DE\u05EA\u05D0\u05D9\u05DD \u05DC\u05EA\u05D1\u05E0\u05D9\u05EA:" }
    ,{ "SIMPLETYPE_FACET_ENUMERATION",        "\u05DE\u05EA\u05D0\u05D9\u05DD \u05DC\u05D0\u05D7\u05D3 \u05DE\u05D4\u05D1\u05D0\u05D9\u05DD:" }
    ,{ "SIMPLETYPE_FACET_LENGTH",             "\u05D0\u05D5\u05E8\u05DA:" }
    ,{ "SIMPLETYPE_FACET_MINLENGTH",          "\u05D0\u05D5\u05E8\u05DA \u05DE\u05D9\u05E0\u05D9\u05DE\u05DC\u05D9:" }
    ,{ "SIMPLETYPE_FACET_MAXLENGTH",          "\u05D0\u05D5\u05E8\u05DA \u05DE\u05E8\u05D1\u05D9:" }
    ,{ "SIMPLETYPE_FACET_MININCLUSIVE",       "\u05D2\u05D3\u05D5\u05DC \u05DE \u05D0\u05D5 \u05E9\u05D5\u05D5\u05D4 \u05DC-" }
    ,{ "SIMPLETYPE_FACET_MAXINCLUSIVE",       "\u05E7\u05D8\u05DF \u05DE \u05D0\u05D5 \u05E9\u05D5\u05D5\u05D4 \u05DC-" }
    ,{ "SIMPLETYPE_FACET_MINEXCLUSIVE",       "\u05D2\u05D3\u05D5\u05DC \u05DE-" }
    ,{ "SIMPLETYPE_FACET_MAXEXCLUSIVE",       "\u05E7\u05D8\u05DF \u05DE-" }
    ,{ "SIMPLETYPE_FACET_TOTAL_DIGITS",       "\u05DE\u05E1\u05E4\u05E8 \u05D4\u05E1\u05E4\u05E8\u05D5\u05EA \u05E9\u05D5\u05D5\u05D4 \u05D0\u05D5 \u05E7\u05D8\u05DF \u05DE-" }
    ,{ "SIMPLETYPE_FACET_FRACTION_DIGITS",    "\u05DE\u05E1\u05E4\u05E8 \u05D4\u05E1\u05E4\u05E8\u05D5\u05EA \u05D4\u05E2\u05E9\u05E8\u05D5\u05E0\u05D9\u05D5\u05EA \u05E9\u05D5\u05D5\u05D4 \u05D0\u05D5 \u05E7\u05D8\u05DF \u05DE-" }
    ,{ "SIMPLETYPE_VALIDATION_NAME",          "\u05D4\u05E2\u05E8\u05DA \u05D7\u05D9\u05D9\u05D1 \u05DC\u05D4\u05D9\u05D5\u05EA \u05E9\u05DD XML \u05EA\u05E7\u05E3. \u05D4\u05EA\u05D5 \u05D4\u05E8\u05D0\u05E9\u05D5\u05DF \u05D7\u05D9\u05D9\u05D1 \u05DC\u05D4\u05D9\u05D5\u05EA \u05D0\u05D5\u05EA, \u05E7\u05D5 \u05EA\u05D7\u05EA\u05D9 \u05D0\u05D5 \u05E0\u05E7\u05D5\u05D3\u05D4 \u05D5\u05E4\u05E1\u05D9\u05E7.\n \u05D0\u05D7\u05E8\u05D9\u05D5 \u05DE\u05D5\u05EA\u05E8 \u05DC\u05D4\u05E9\u05EA\u05DE\u05E9 \u05D1\u05DB\u05DC \u05DE\u05E1\u05E4\u05E8 \u05E9\u05DC \u05D0\u05D5\u05EA\u05D9\u05D5\u05EA, \u05DE\u05E1\u05E4\u05E8\u05D9\u05DD \u05D5\u05D4\u05EA\u05D5\u05D5\u05D9\u05DD: \u05E0\u05E7\u05D5\u05D3\u05D4, \u05DE\u05E7\u05E3, \u05E7\u05D5 \u05EA\u05D7\u05EA\u05D9 \u05D5\u05E0\u05E7\u05D5\u05D3\u05D4 \u05D5\u05E4\u05E1\u05D9\u05E7.\n " }
  };
}
