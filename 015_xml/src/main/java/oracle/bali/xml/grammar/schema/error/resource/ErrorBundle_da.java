/*
 * Supplies Danish text for schema error reports and simple-type descriptions as key/value pairs,
 * which ResourceBundle.getBundle picks for a Danish locale by the class-name suffix. The
 * ListResourceBundle base class reads the pairs through getContents and answers getString lookups
 * from them.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

public class ErrorBundle_da extends ListResourceBundle
{
  /**
   * Returns the shared static table itself, not a copy, so callers must not write into it.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row pairs a String key with its text, and lookups go by key, so the order of rows does
   * not matter. ERROR_LOG is a MessageFormat pattern whose arguments 1 and 2 use number
   * formatting, so 12345 would show as 12.345 under a Danish locale.
   */
  static final Object[][] contents =
  {
    /*** Common Strings ***/
    {"ERROR_LOG_ERROR",  "Fejl"},
    {"ERROR_LOG_WARNING","Advarsel" },
    {"ERROR_LOG_FATAL_ERROR","Fatal fejl"},
    {"ERROR_LOG","{0}: Linje {1,number}, kolonne {2,number}: {3}"},
    /*** Type Descriptor Strings ***/
    {"SIMPLETYPE_TYPE_NAME","Typenavn:"},
    {"SIMPLETYPE_TYPE_BASE","Basistype:"},
    {"SIMPLETYPE_TYPE_PRIMITIVE","Primitiv type:"},
    {"SIMPLETYPE_TYPE_ANONYMOUS","anonym"},
    /*** Type Descriptor Facet Strings ***/
    {"SIMPLETYPE_FACET_ENUMERATION","matcher en af f\u00f8lgende:"},
    {"SIMPLETYPE_FACET_LENGTH","l\u00e6ngde:"},
    {"SIMPLETYPE_FACET_MAXEXCLUSIVE","mindre end:"},
    {"SIMPLETYPE_FACET_MAXINCLUSIVE","mindre end eller lig med:"},
    {"SIMPLETYPE_FACET_MAXLENGTH","maksimuml\u00e6ngde:"},
    {"SIMPLETYPE_FACET_MINEXCLUSIVE","st\u00F8rre end:"},
    {"SIMPLETYPE_FACET_MININCLUSIVE","st\u00f8rre end eller lig med:"},
    {"SIMPLETYPE_FACET_MINLENGTH","minimuml\u00e6ngde:"},
    {"SIMPLETYPE_FACET_PATTERN","matcher m\u00f8nsteret:"},
    {"SIMPLETYPE_FACET_TOTAL_DIGITS","antal cifre mindre end eller lig med:"},
    {"SIMPLETYPE_FACET_FRACTION_DIGITS","antal decimaltal mindre end eller lig med:"},
    /*** Type Validation Strings ***/
    {"SIMPLETYPE_VALIDATION_FACETS", "Med f\u00f8lgende begr\u00e6nsninger:"},
    {"SIMPLETYPE_VALIDATION_NAME", "V\u00e6rdien skal v\u00e6re et gyldigt XML-navn. " + 
      "Det f\u00f8rste tegn skal v\u00e6re et bogstav, en underscore eller et semikolon.\n "+
      "Det kan efterf\u00f8lges af et hvilket som helst antal bogstaver eller cifre eller tegnene punktum, streg, underscore eller semikolon.\n "},
    {"SIMPLETYPE_VALIDATION_TYPE", "V\u00e6rdien skal v\u00e6re af f\u00f8lgende type:"},
    {"SIMPLETYPE_VALIDATION_UNION_TYPES", "V\u00e6rdien skal v\u00e6re en af f\u00f8lgende typer:"}
  };
}
