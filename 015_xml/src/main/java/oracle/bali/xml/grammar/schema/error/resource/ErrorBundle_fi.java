/*
 * Holds the Finnish texts for schema error reporting in a ListResourceBundle.
 * ResourceBundle.getBundle creates the class through its public no-argument constructor when the
 * requested locale resolves to this suffix, and the inherited lookup then calls getContents to
 * fill its key-to-text table. The keys cover severity labels, a line-and-column log pattern, and
 * the labels used when describing a simple type and its facets.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * Keys not found here are looked up in whatever parent bundle ResourceBundle attaches.
 */
public class ErrorBundle_fi extends ListResourceBundle {
  
  /**
   * Must stay public and argument-free because getBundle instantiates the bundle reflectively.
   */
  public ErrorBundle_fi() {
    super();
  } //--- ErrorBundle_fi()
  
  /**
   * ERROR_LOG is a MessageFormat pattern, so the arguments ("Virhe", 12, 3, "x") give "Virhe: Rivi
   * 12, Sarake 3: x".
   */
  public Object[][] getContents() {
    // The inherited lookup copies these rows into a map, so a null key or value throws
    // NullPointerException there and a repeated key keeps its later text.
    return contents;
  } //--- getContents()
    
    /**
     * The contents of this resource bundle
     */
    static final Object[][] contents = {
     { "ERROR_LOG",                           "{0}: Rivi {1,number}, Sarake {2,number}: {3}" }
    ,{ "ERROR_LOG_FATAL_ERROR",               "Vakava virhe" }
    ,{ "ERROR_LOG_ERROR",                     "Virhe" }
    ,{ "ERROR_LOG_WARNING",                   "Varoitus" }
    ,{ "SIMPLETYPE_TYPE_NAME",                "Tyypin nimi:" }
    ,{ "SIMPLETYPE_TYPE_PRIMITIVE",           "Kantatyyppi:" }
    ,{ "SIMPLETYPE_TYPE_BASE",                "Perustyyppi:" }
    ,{ "SIMPLETYPE_TYPE_ANONYMOUS",           "anonyymi" }
    ,{ "SIMPLETYPE_VALIDATION_TYPE",          "Arvon tyypin on oltava seuraava:" }
    ,{ "SIMPLETYPE_VALIDATION_UNION_TYPES",   "Arvon tyypin on oltava jokin seuraavista:" }
    ,{ "SIMPLETYPE_VALIDATION_FACETS",        "Seuraavin rajoittein:" }
    ,{ "SIMPLETYPE_FACET_PATTERN",            "vastaa mallia:" }
    ,{ "SIMPLETYPE_FACET_ENUMERATION",        "vastaa jotain seuraavista:" }
    ,{ "SIMPLETYPE_FACET_LENGTH",             "pituus:" }
    ,{ "SIMPLETYPE_FACET_MINLENGTH",          "v\u00E4himm\u00E4ispituus:" }
    ,{ "SIMPLETYPE_FACET_MAXLENGTH",          "enimm\u00E4ispituus:" }
    ,{ "SIMPLETYPE_FACET_MININCLUSIVE",       "suurempi tai yht\u00E4suuri kuin:" }
    ,{ "SIMPLETYPE_FACET_MAXINCLUSIVE",       "pienempi tai yht\u00E4suuri kuin:" }
    ,{ "SIMPLETYPE_FACET_MINEXCLUSIVE",       "suurempi kuin:" }
    ,{ "SIMPLETYPE_FACET_MAXEXCLUSIVE",       "pienempi kuin:" }
    ,{ "SIMPLETYPE_FACET_TOTAL_DIGITS",       "numeroiden m\u00E4\u00E4r\u00E4 on pienempi tai yht\u00E4suuri kuin:" }
    ,{ "SIMPLETYPE_FACET_FRACTION_DIGITS",    "desimaalilukujen m\u00E4\u00E4r\u00E4 on pienempi tai yht\u00E4suuri kuin:" }
    ,{ "SIMPLETYPE_VALIDATION_NAME",          "Arvon on oltava sallittu XML-nimi. Ensimm\u00E4isen merkin on oltava kirjain, alaviiva tai puolipiste.\n Ensimm\u00E4isen merkin j\u00E4ljess\u00E4 voi olla rajoittamaton m\u00E4\u00E4r\u00E4 kirjaimia, numeroita, pisteit\u00E4, v\u00E4liviivoja, alaviivoja tai puolipisteit\u00E4.\n " }
  };
}
