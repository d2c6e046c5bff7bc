/*
 * Gives Dutch wording for schema error-log lines and for simple-type facet and validation labels.
 * It is a key/value table that ResourceBundle.getBundle serves for Dutch locales through the _nl
 * suffix of the class name.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

public class ErrorBundle_nl extends ListResourceBundle
{
  /**
   * Hands ListResourceBundle the table that it turns into a lookup map on first use, and returns
   * the same array each time.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * For ERROR_LOG, arguments {0} to {3} fill the pattern in order, so the arguments "Fout", 12, 7
   * and "tekst" produce "Fout: Regel 12, kolom 7: tekst". The SIMPLETYPE_VALIDATION_NAME text
   * contains embedded line breaks and ends with a newline and a space, and these appear unchanged
   * wherever the text is shown.
   */
  static final Object[][] contents = {
    // LOCALIZE THIS
    { "SIMPLETYPE_TYPE_BASE", "Basistype:" },
    { "SIMPLETYPE_FACET_MAXINCLUSIVE", "kleiner dan of gelijk aan:" },
    { "ERROR_LOG", "{0}: Regel {1,number}, kolom {2,number}: {3}" },
    { "SIMPLETYPE_FACET_LENGTH", "lengte:" },
    { "SIMPLETYPE_FACET_FRACTION_DIGITS", "aantal decimale cijfers kleiner dan of gelijk aan:" },
    { "SIMPLETYPE_FACET_MAXEXCLUSIVE", "kleiner dan:" },
    { "SIMPLETYPE_FACET_TOTAL_DIGITS", "aantal cijfers kleiner dan of gelijk aan:" },
    { "SIMPLETYPE_VALIDATION_NAME", "De waarde moet een geldige XML-naam zijn. Het eerste teken moet een letter, een onderstrepingsteken (_) of een puntkomma zijn.\nDit eerste teken kan worden gevolgd door een willekeurig aantal letters, cijfers, of tekens uit de volgende groep: punt, streepje (-), onderstrepingsteken, puntkomma.\n " },
    { "SIMPLETYPE_FACET_MINLENGTH", "minimumlengte:" },
    { "SIMPLETYPE_TYPE_PRIMITIVE", "Primitief type:" },
    { "SIMPLETYPE_FACET_MININCLUSIVE", "groter dan of gelijk aan:" },
    { "SIMPLETYPE_VALIDATION_UNION_TYPES", "De waarde moet een van de volgende typen hebben:" },
    { "SIMPLETYPE_FACET_MINEXCLUSIVE", "groter dan:" },
    {"SIMPLETYPE_VALIDATION_TYPE", "De waarde moet het volgende type hebben:"},
    { "ERROR_LOG_ERROR", "Fout" },
    {"SIMPLETYPE_FACET_ENUMERATION", "voldoet aan een van de volgende:"},
    { "ERROR_LOG_WARNING", "Waarschuwing" },
    {"SIMPLETYPE_FACET_MAXLENGTH", "maximumlengte:" },
    {"SIMPLETYPE_FACET_PATTERN", "voldoet aan het patroon:"},
    {"SIMPLETYPE_VALIDATION_FACETS", "Met de volgende beperkingen:" },
    {"SIMPLETYPE_TYPE_NAME", "Typenaam:" },
    { "ERROR_LOG_FATAL_ERROR", "Fatale fout" },
    {"SIMPLETYPE_TYPE_ANONYMOUS", "anoniem"}
  };
}
