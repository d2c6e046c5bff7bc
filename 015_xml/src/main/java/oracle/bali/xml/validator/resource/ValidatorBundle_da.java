/*
 * Danish counterpart of the validator message bundle, which ResourceBundle.getBundle selects for
 * Danish locales. A key missing here is looked up in the default ValidatorBundle instead. Each row
 * maps one validator message key to a Danish template whose numbered placeholders are filled in by
 * position when the message is formatted. The rows returned by getContents become the bundle's
 * lookup table the first time any key is requested.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * A ResourceBundle for validator UI messages.
 */
public class ValidatorBundle_da extends ListResourceBundle
{
  /**
   * The keys must be spelled exactly as in the default bundle. A misspelled key is never found,
   * and the lookup silently falls back to the English text. In ERROR_UNIQUE_IN_FILE the escaped
   * quotes become literal double quotes, so an id of a1 yields Dubleret ID "a1", værdi skal være
   * entydig i dokumentet. As in the default bundle, ERROR_ATTRIBUTE_UNKNOWN and
   * WARNING_ATTRIBUTE_UNKNOWN share one text, and WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE expects
   * the element name as its second argument, {1}.
   */
  static final Object[][] contents =
  { 
    { "ERROR_TOO_FEW", "Elementet {0} skal forekomme i overordnet mindst {1} gange" }, 
    { "ERROR_ELEMENT_SIMPLE_TYPE_ANON", "Værdi for elementet {0} er ikke af den forventede type" }, 
    { "ERROR_ELEMENT_UNKNOWN", "Elementet {0} er ikke defineret i overordnet {1}" }, 
    { "ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON", "Værdi af attributtet {0} er ikke af den forventede type" }, 
    { "WARNING_GRAMMAR_UNAVAILABLE", "Der er ingen grammatik tilgængelig for navneområdet {0}, indhold af elementet {1} kan ikke valideres" }, 
    { "ERROR_ATTRIBUTE_FIXED", "Attributtet {0} skal en fast værdi: {1}" },
    { "ERROR_UNIQUE_IN_FILE", "Dubleret ID \"{0}\", værdi skal være entydig i dokumentet" }, 
    { "WARNING_ATTRIBUTE_TYPE_NULL", "Attributtet {0} for elementet {1} er defineret i grammatik, men har NULL-type" }, 
    { "WARNING_ELEMENT_TYPE_NULL", "Elementet {0} er defineret i grammatik, men har NULL-type" }, 
    { "ERROR_ELEMENT_FIXED", "Elementet {0} skal have en fast værdi: {1}" }, 
    { "ERROR_SEQUENCE", "Elementet {0} uden for sekvens i overordnet {1}" }, 
    { "ERROR_ATTRIBUTE_MISSING", "Det påkrævede attribut {0} mangler i elementet {1}" }, 
    { "ERROR_ELEMENT_RESTRICTED", "Elementet {0} er ikke tilladt i overordnet {1}" }, 
    { "ERROR_TOO_MANY", "Elementet {0} er ikke tilladt i overordnet mere end {1} gange" }, 
    { "WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE", "Der er ingen grammatik tilgængelig for det fraværende navneområde, indhold af elementet {1} kan ikke valideres" }, 
    { "ERROR_ELEMENT_UNEXPECTED", "Elementet {0} var ikke forventet" }, 
    { "WARNING_ATTRIBUTE_UNKNOWN", "Attributtet {0} er ikke defineret for elementet {1}" }, 
    { "ERROR_CHARACTER_DATA_NOT_ALLOWED", "Tegndata er ikke tilladt i elementet {0}" }, 
    { "ERROR_ATTRIBUTE_SIMPLE_TYPE", "Værdi af attributtet {0} er ikke af typen {1}" }, 
    { "ERROR_ATTRIBUTE_UNKNOWN", "Attributtet {0} er ikke defineret for elementet {1}" }, 
    { "ERROR_UNBOUND_IDREF", "{0} er ikke en gyldig reference til et ID, der er defineret i dokumentet" }, 
    { "ERROR_ELEMENT_SIMPLE_TYPE", "Værdi for elementet {0} er ikke af typen {1}" }, 
    { "ERROR_ELEMENT_MISSING_UNSPECIFIED", "Det påkrævede underordnede element mangler i elementet {0}" }, 
    { "ERROR_ELEMENT_MISSING", "Det påkrævede underordnede element {0} mangler i elementet {1}" }
  };


   //=---------------------------------------------------=
   // Implementation of ListResourceBundle abstract methods
   //=---------------------------------------------------=

  public Object[][] getContents()
  {
    // Returns the shared static array directly rather than a copy; ListResourceBundle builds its
    // table from these rows.
    return contents;
  }
}
