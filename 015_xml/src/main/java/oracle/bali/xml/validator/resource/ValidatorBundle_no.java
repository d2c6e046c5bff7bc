/*
 * Supplies the Norwegian (Bokmål) text for the validator's error and warning messages as a
 * ListResourceBundle, which ResourceBundle lookup selects for a locale with language no through
 * the _no class-name suffix. Each key names one diagnostic, and each value is a pattern whose
 * numbered placeholders the caller fills with names and counts. Because the keys match the other
 * locale bundles, the caller uses the same key whichever locale is active.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/*===========================================================================*
 | Norwegian (Bokmål) translation for validator system resources
 *===========================================================================*/
public class ValidatorBundle_no extends ListResourceBundle
{
  /**
   * ListResourceBundle reads these rows on first lookup to build its key map; any key absent here
   * falls back to the parent bundle.
   */
  public Object[][] getContents()
  {
    // The same static array is returned each time.
    return contents;
  }
  
  /**
   * Placeholders bind by argument index: in ERROR_SEQUENCE {0} is the element and {1} its parent,
   * and WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE uses only {1}. ERROR_UNIQUE_IN_FILE inserts {0} with
   * no surrounding quotes and has no closing full stop.
   */
  static final Object[][] contents =
  {
    { "ERROR_TOO_FEW",
      "Elementet {0} må forekomme i overordnet minst {1} ganger" },
    { "ERROR_ELEMENT_SIMPLE_TYPE_ANON",
      "Verdien på elementet {0} er ikke forventet type" },
    { "ERROR_ELEMENT_UNKNOWN",
      "Elementet {0} er ikke definert i den overordnede {1}" },
    { "ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON",
      "Verdien av attributtet {0} er ikke forventet type" },
    { "WARNING_GRAMMAR_UNAVAILABLE",
      "Ingen grammatikk er tilgjengelig for navneområdet {0}, innholdet i elementet {1} kan ikke valideres" },
    { "ERROR_ATTRIBUTE_FIXED",
      "Attributtet {0} må ha en fast verdi: {1}" },
    { "ERROR_UNIQUE_IN_FILE",
      "Duplisert ID-en {0}, verdi må være unik innenfor dokumentet" },
    { "WARNING_ATTRIBUTE_TYPE_NULL",
      "Attributtet {0} på elementet {1} er definert i grammatikk, men har typen null" },
    { "WARNING_ELEMENT_TYPE_NULL",
      "Elementet {0} er definert i grammatikk, men har typen null" },
    { "ERROR_ELEMENT_FIXED",
      "Elementet {0} må ha en fast verdi: {1}" },
    { "ERROR_SEQUENCE",
      "Elementet {0} er ute av sekvens i overordnet {1}" },
    { "ERROR_ATTRIBUTE_MISSING",
      "Det nødvendige attributtet {0} mangler i elementet {1}" },
    { "ERROR_ELEMENT_RESTRICTED",
      "Elementet {0} er ikke tillatt i overordnet {1}" },
    { "ERROR_TOO_MANY",
      "Elementet {0} er ikke tillatt i overordnet mer enn {1} ganger" },
    { "WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE",
      "Ingen grammatikk er tilgjengelig for det fraværende navneområdet, innholdet i elementet {1} kan ikke valideres" },
    { "ERROR_ELEMENT_UNEXPECTED",
      "Elementet {0} var ikke forventet" },
    { "WARNING_ATTRIBUTE_UNKNOWN",
      "Attributtet {0} er ikke definert på elementet {1}" },
    { "ERROR_CHARACTER_DATA_NOT_ALLOWED",
      "Tegndata er ikke tillatt i elementet {0}" },
    { "ERROR_ATTRIBUTE_SIMPLE_TYPE",
      "Verdien på attributtet {0} er ikke av typen {1}" },
    { "ERROR_ATTRIBUTE_UNKNOWN",
      "Attributtet {0} er ikke definert på elementet {1}" },
    { "ERROR_UNBOUND_IDREF",
      "{0} er ikke en gyldig referanse til en ID som er definert i dokumentet" },
    { "ERROR_ELEMENT_SIMPLE_TYPE",
      "Verdien på elementet {0} er ikke av typen {1}" },
    { "ERROR_ELEMENT_MISSING_UNSPECIFIED",
      "Den nødvendige underordnede mangler i elementet {0}" },
    { "ERROR_ELEMENT_MISSING",
      "Den nødvendige underordnede {0} mangler i elementet {1}" },
  };
}
