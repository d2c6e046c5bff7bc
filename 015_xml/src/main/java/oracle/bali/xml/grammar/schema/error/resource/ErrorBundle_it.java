/*
 * Provides the Italian schema error texts as a ListResourceBundle, found by
 * ResourceBundle.getBundle for Italian locales and read through getContents by the inherited key
 * lookup. Every value is a plain String, and ERROR_LOG is the only entry with MessageFormat
 * placeholders.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * Keys absent here resolve through whatever parent bundle getBundle attaches.
 */
public class ErrorBundle_it extends ListResourceBundle {
  
  /**
   * Needs to stay public and parameterless for reflective creation.
   */
  public ErrorBundle_it() {
    // The key table is filled later from getContents, not here.
    super();
  } //--- ErrorBundle_it()
  
  /**
   * ERROR_LOG with the arguments ("Errore", 4, 20, "x") formats as "Errore: riga 4, colonna 20:
   * x".
   */
  public Object[][] getContents() {
    // Rows are copied into a map once; a null key or value throws NullPointerException and a
    // repeated key keeps its later text.
    return contents;
  } //--- getContents()
    
    /**
     * The contents of this resource bundle
     */
    static final Object[][] contents = {
     { "ERROR_LOG",                           "{0}: riga {1,number}, colonna {2,number}: {3}" }
    ,{ "ERROR_LOG_FATAL_ERROR",               "Errore irreversibile" }
    ,{ "ERROR_LOG_ERROR",                     "Errore" }
    ,{ "ERROR_LOG_WARNING",                   "Avvertenza" }
    ,{ "SIMPLETYPE_TYPE_NAME",                "Nome tipo:" }
    ,{ "SIMPLETYPE_TYPE_PRIMITIVE",           "Tipo predefinito:" }
    ,{ "SIMPLETYPE_TYPE_BASE",                "Tipo di base:" }
    ,{ "SIMPLETYPE_TYPE_ANONYMOUS",           "anonimo" }
    ,{ "SIMPLETYPE_VALIDATION_TYPE",          "Il valore deve essere del tipo seguente:" }
    ,{ "SIMPLETYPE_VALIDATION_UNION_TYPES",   "Il valore deve essere di uno dei tipi seguenti:" }
    ,{ "SIMPLETYPE_VALIDATION_FACETS",        "Con i seguenti vincoli:" }
    ,{ "SIMPLETYPE_FACET_PATTERN",            "corrispondente al pattern:" }
    ,{ "SIMPLETYPE_FACET_ENUMERATION",        "corrispondente a uno dei seguenti elementi:" }
    ,{ "SIMPLETYPE_FACET_LENGTH",             "lunghezza:" }
    ,{ "SIMPLETYPE_FACET_MINLENGTH",          "lunghezza minima:" }
    ,{ "SIMPLETYPE_FACET_MAXLENGTH",          "lunghezza massima:" }
    ,{ "SIMPLETYPE_FACET_MININCLUSIVE",       "maggiore o uguale a:" }
    ,{ "SIMPLETYPE_FACET_MAXINCLUSIVE",       "minore o uguale a:" }
    ,{ "SIMPLETYPE_FACET_MINEXCLUSIVE",       "maggiore di:" }
    ,{ "SIMPLETYPE_FACET_MAXEXCLUSIVE",       "minore di:" }
    ,{ "SIMPLETYPE_FACET_TOTAL_DIGITS",       "numero di cifre minore o uguale a:" }
    ,{ "SIMPLETYPE_FACET_FRACTION_DIGITS",    "numero di cifre decimali minore o uguale a::" }
    ,{ "SIMPLETYPE_VALIDATION_NAME",          "Il valore deve essere un nome XML valido. Il primo carattere deve essere una lettera, un carattere di sottolineatura o un punto e virgola.\n Pu\u00F2 seguire un numero qualsiasi di lettere, cifre, caratteri di sottolineatura o caratteri di punteggiatura (punto e punto e virgola) e trattini.\n " }
  };
}
