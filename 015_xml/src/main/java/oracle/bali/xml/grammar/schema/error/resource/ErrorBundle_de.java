/*
 * Holds German text for the same error-log and simple-type keys, chosen by
 * ResourceBundle.getBundle for German locales through the _de suffix. A key not listed here is
 * looked up further along the usual ResourceBundle parent chain.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

public class ErrorBundle_de extends ListResourceBundle
{
  /**
   * The base class calls this when it builds its lookup map and then serves lookups from that map,
   * so the array is not read again for each lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The facet rows are in a different order from the Danish table, which is harmless because
   * lookup is by key. Non-ASCII letters are written as Unicode escapes, so the source stays ASCII
   * whatever encoding the compiler uses. SIMPLETYPE_VALIDATION_NAME is joined at compile time from
   * three literals and ends in a newline and a space.
   */
  static final Object[][] contents =
  {
    /*** Common Strings ***/
    {"ERROR_LOG_ERROR",  "Fehler"},
    {"ERROR_LOG_WARNING","Warnung" },
    {"ERROR_LOG_FATAL_ERROR",  "Abbruchfehler"},
    {"ERROR_LOG",  "{0}: Zeile {1,number}, Spalte {2,number}: {3}"},
    /*** Type Descriptor Strings ***/
    {"SIMPLETYPE_TYPE_NAME",  "Typ-Name:"},
    {"SIMPLETYPE_TYPE_BASE", "Basis-Typ:"},
    {"SIMPLETYPE_TYPE_PRIMITIVE",  "Primitive-Typ"},
    {"SIMPLETYPE_TYPE_ANONYMOUS",  "anonym"},
    /*** Type Descriptor Facet Strings ***/
    {"SIMPLETYPE_FACET_MAXEXCLUSIVE" , "kleiner als:"},
    {"SIMPLETYPE_FACET_MAXINCLUSIVE" , "kleiner als oder gleich:"},
    {"SIMPLETYPE_FACET_MAXLENGTH", "Maximale L\u00e4nge:"},
    {"SIMPLETYPE_FACET_MINEXCLUSIVE" , "gr\u00f6\u00dfer als:"},
    {"SIMPLETYPE_FACET_MININCLUSIVE" , "gr\u00f6\u00dfer als oder gleich:"},
    {"SIMPLETYPE_FACET_MINLENGTH", "Minimale L\u00e4nge:"},
    {"SIMPLETYPE_FACET_TOTAL_DIGITS", "Anzahl von Ziffern kleiner als oder gleich:"},
    {"SIMPLETYPE_FACET_FRACTION_DIGITS", "Anzahl von Dezimalziffern kleiner als oder gleich:"},
    {"SIMPLETYPE_FACET_PATTERN", "Muster wird verglichen:"},
    {"SIMPLETYPE_FACET_LENGTH", "L\u00e4nge:"},
    {"SIMPLETYPE_FACET_ENUMERATION", "Vergleich mit einem der Folgenden:"},
    /*** Type Descriptor Validation Strings ***/
    {"SIMPLETYPE_VALIDATION_FACETS", "Mit den folgenden Constraints:"},
    {"SIMPLETYPE_VALIDATION_NAME", "Der Wert muss ein g\u00fcltiger XML-Name sein. "+
      "Das erste Zeichen muss ein Buchstabe, ein Unterstreichungszeichen oder ein Semikolon sein. \n "+
      "Beliebige Anzahl von Buchstaben, Ziffern oder Punkt, Bindestrich, Unterstreichungszeichen und Semikolon k\u00f6nnen folgen.\n "},
    {"SIMPLETYPE_VALIDATION_TYPE", "Der Wert muss folgenden Typ aufweisen:"},
    {"SIMPLETYPE_VALIDATION_UNION_TYPES", "Der Wert muss einen der folgenden Typen aufweisen:"}
  };
}
