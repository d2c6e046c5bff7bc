/*
 * Supplies the Dutch text for the validator's error and warning messages as a ListResourceBundle,
 * which ResourceBundle lookup selects for a Dutch locale through the _nl class-name suffix. Each
 * key names one diagnostic, and each value is a pattern with numbered placeholders. The caller
 * passes element, attribute, type or namespace names and counts to fill them. Keys match those of
 * the other locale bundles, so the same call produces the message in whichever locale is chosen.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/*===========================================================================*
 | Dutch translation for validator system resources
 *===========================================================================*/
public class ValidatorBundle_nl extends ListResourceBundle
{
  /**
   * Gives ListResourceBundle the key/value rows it turns into its lookup map on first use; a key
   * not found here is resolved from the parent bundle.
   */
  public Object[][] getContents()
  {
    // The same static array is returned on each call.
    return contents;
  }
  
  /**
   * Each row is a key followed by its pattern. In ERROR_TOO_FEW and ERROR_TOO_MANY, {0} is the
   * element and {1} the occurrence count, so for element item with count 2, ERROR_TOO_MANY reads
   * that item is allowed no more than 2 times in the parent. ERROR_ATTRIBUTE_UNKNOWN and
   * WARNING_ATTRIBUTE_UNKNOWN carry identical text and differ only in key.
   */
  static final Object[][] contents =
  {
    { "ERROR_TOO_FEW",
      "Element {0} moet ten minste {1} keer voorkomen in bovenliggend item." },
    { "ERROR_ELEMENT_SIMPLE_TYPE_ANON",
      "De waarde van element {0} is niet van het verwachte type." },
    { "ERROR_ELEMENT_UNKNOWN",
      "Element {0} is niet gedefinieerd in bovenliggend item {1}." },
    { "ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON",
      "De waarde van attribuut {0} is niet van het verwachte type." },
    { "WARNING_GRAMMAR_UNAVAILABLE",
      "Er is geen grammatica beschikbaar voor naamruimte {0}. De inhoud van element {1} kan niet worden gevalideerd." },
    { "ERROR_ATTRIBUTE_FIXED",
      "Attribuut {0} moet een vaste waarde hebben: {1}" },
    { "ERROR_UNIQUE_IN_FILE",
      "Dubbele ID \"{0}\". De waarde moet uniek zijn in het document." },
    { "WARNING_ATTRIBUTE_TYPE_NULL",
      "Attribuut {0} voor element {1} is gedefinieerd in de grammatica maar heeft NULL-type." },
    { "WARNING_ELEMENT_TYPE_NULL",
      "Element {0} is gedefinieerd in de grammatica maar heeft NULL-type." },
    { "ERROR_ELEMENT_FIXED",
      "Element {0} moet een vaste waarde hebben: {1}" },
    { "ERROR_SEQUENCE",
      "Element {0} niet in goede volgorde in bovenliggend item {1}." },
    { "ERROR_ATTRIBUTE_MISSING",
      "Vereist attribuut {0} ontbreekt in element {1}." },
    { "ERROR_ELEMENT_RESTRICTED",
      "Element {0} is niet toegestaan in bovenliggend item {1}." },
    { "ERROR_TOO_MANY",
      "Element {0} is niet meer dan {1} keer toegestaan in bovenliggend item." },
    { "WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE",
      "Er is geen grammatica beschikbaar voor de afwezige naamruimte. De inhoud van element {1} kan niet worden gevalideerd." },
    { "ERROR_ELEMENT_UNEXPECTED",
      "Element {0} is niet verwacht." },
    { "WARNING_ATTRIBUTE_UNKNOWN",
      "Attribuut {0} is niet gedefinieerd voor element {1}." },
    { "ERROR_CHARACTER_DATA_NOT_ALLOWED",
      "Tekengegevens zijn niet toegestaan in element {0}." },
    { "ERROR_ATTRIBUTE_SIMPLE_TYPE",
      "De waarde van attribuut {0} is niet van type {1}." },
    { "ERROR_ATTRIBUTE_UNKNOWN",
      "Attribuut {0} is niet gedefinieerd voor element {1}." },
    { "ERROR_UNBOUND_IDREF",
      "{0} is geen geldige verwijzing naar een ID die in het document is gedefinieerd." },
    { "ERROR_ELEMENT_SIMPLE_TYPE",
      "De waarde van element {0} is niet van type {1}." },
    { "ERROR_ELEMENT_MISSING_UNSPECIFIED",
      "Verplicht onderliggend item ontbreekt in element {0}." },
    { "ERROR_ELEMENT_MISSING",
      "Verplicht onderliggend item {0} ontbreekt in element {1}." },
  };
}
