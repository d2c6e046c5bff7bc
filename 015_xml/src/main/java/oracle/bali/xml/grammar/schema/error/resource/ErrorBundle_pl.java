/*
 * Supplies Polish text for schema error-log messages and simple-type descriptions through
 * ListResourceBundle, for use when ResourceBundle resolves a Polish locale. The non-ASCII letters
 * are written as Unicode escapes, so the text reads the same under any source encoding.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

public class ErrorBundle_pl extends ListResourceBundle
{
  /**
   * Later getString calls read the lookup map that ListResourceBundle builds from this table on
   * the first request.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The SIMPLETYPE_VALIDATION_NAME value is two literals joined with +, which the compiler folds
   * into one constant string, so the split has no effect at run time. The ERROR_LOG line and
   * column arguments go through number formatting, so a value such as 12345 may show a grouping
   * separator for the formatter's locale.
   */
  static final Object[][] contents = {
    // LOCALIZE THIS
    { "SIMPLETYPE_TYPE_BASE", "Typ podstawowy:" },
    { "SIMPLETYPE_FACET_MAXINCLUSIVE", "mniejsze ni\u017C lub r\u00F3wne:" },
    { "ERROR_LOG", "{0}: Linia {1,number}, Kolumna {2,number}: {3}" },
    { "SIMPLETYPE_FACET_LENGTH", "d\u0142ugo\u015B\u0107:" },
    { "SIMPLETYPE_FACET_FRACTION_DIGITS", "liczba miejsc dziesi\u0119tnych mniejsza ni\u017C lub r\u00F3wna:" },
    { "SIMPLETYPE_FACET_MAXEXCLUSIVE", "mniejsze ni\u017C:" },
    { "SIMPLETYPE_FACET_TOTAL_DIGITS", "Liczba cyfr mniejsza ni\u017C lub r\u00F3wna:" },
    { "SIMPLETYPE_VALIDATION_NAME", "Warto\u015B\u0107 musi by\u0107 poprawn\u0105 nazw\u0105 XML. Pierwszym znakiem musi by\u0107 litera, znak podkre\u015Blenia lub \u015Brednik.\nNast\u0119pnie mo\u017Ce wyst\u0119powa\u0107 dowolna liczba liter, cyfr, kropek, " + "dywiz\u00F3w, \u015Brednik\u00F3w i znak\u00F3w podkre\u015Blenia.\n " },
    { "SIMPLETYPE_FACET_MINLENGTH", "minimalna d\u0142ugo\u015B\u0107:" },
    { "SIMPLETYPE_TYPE_PRIMITIVE", "Typ pierwotny:" },
    { "SIMPLETYPE_FACET_MININCLUSIVE", "wi\u0119ksze ni\u017C lub r\u00F3wne:" },
    { "SIMPLETYPE_VALIDATION_UNION_TYPES", "Warto\u015B\u0107 musi by\u0107 jednego z nast\u0119puj\u0105cych typ\u00F3w:" },
    { "SIMPLETYPE_FACET_MINEXCLUSIVE", "wi\u0119ksze ni\u017C:" },
    {"SIMPLETYPE_VALIDATION_TYPE", "Warto\u015B\u0107 musi by\u0107 nast\u0119puj\u0105cego typu:"},
    { "ERROR_LOG_ERROR", "B\u0142\u0105d" },
    {"SIMPLETYPE_FACET_ENUMERATION", "zgodne z jednym z nast\u0119puj\u0105cych:"},
    { "ERROR_LOG_WARNING", "Ostrze\u017Cenie" },
    {"SIMPLETYPE_FACET_MAXLENGTH", "maksymalna d\u0142ugo\u015B\u0107:" },
    {"SIMPLETYPE_FACET_PATTERN", "zgodne z wzorcem:"},
    {"SIMPLETYPE_VALIDATION_FACETS", "Z nast\u0119puj\u0105cymi wi\u0119zami:" },
    {"SIMPLETYPE_TYPE_NAME", "Nazwa typu:" },
    { "ERROR_LOG_FATAL_ERROR", "B\u0142\u0105d krytyczny" },
    {"SIMPLETYPE_TYPE_ANONYMOUS", "anonimowe"}
  };
}
