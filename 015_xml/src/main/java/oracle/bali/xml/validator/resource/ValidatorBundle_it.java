/*
 * Supplies Italian texts for the same validator message keys, served by java.util.ResourceBundle
 * when the requested locale matches the _it suffix. ListResourceBundle obtains the table through
 * getContents and answers each key lookup from it. Keys not listed here fall back to the parent
 * bundle.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * Italian validator message bundle.
 */
public class ValidatorBundle_it
    extends ListResourceBundle
{

  /**
   * Hands back the shared static array itself, not a copy.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Apostrophes are written doubled, as in L''elemento. Under java.text.MessageFormat quoting a
   * doubled apostrophe prints as one, while a single apostrophe would open a quoted run that hides
   * the placeholders after it. Accented letters such as è and più are typed directly rather than
   * escaped, so compiling depends on the source being read in an encoding that holds them. As in
   * the other bundles, WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE refers only to {1}.
   */
  static final Object[][] contents = {
      {"ERROR_TOO_FEW", "L''elemento {0} deve essere presente nel padre almeno {1} volte"},
      {"ERROR_ELEMENT_SIMPLE_TYPE_ANON", "Valore dell''elemento {0} non del tipo previsto"},
      {"ERROR_ELEMENT_UNKNOWN", "Elemento {0} non definito nel padre {1}"},
      {"ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON", "Valore dell''attributo {0} non del tipo previsto"},
      {"WARNING_GRAMMAR_UNAVAILABLE", "Nessuna grammatica disponibile per lo spazio di nomi {0}. Impossibile convalidare il contenuto dell''elemento {1}." },
      {"ERROR_ATTRIBUTE_FIXED", "L''attributo {0} deve avere un valore fisso: {1}"},
      {"ERROR_UNIQUE_IN_FILE", "ID duplicato \"{0}\". Il valore deve essere univoco all''interno del documento."},
      {"WARNING_ATTRIBUTE_TYPE_NULL", "Attributo {0} nell''elemento {1} definito nella grammatica ma con tipo nullo"},
      {"WARNING_ELEMENT_TYPE_NULL", "Elemento {0} definito nella grammatica ma con tipo nullo"},
      {"ERROR_ELEMENT_FIXED", "L''elemento {0} deve avere un valore fisso: {1}"},
      {"ERROR_SEQUENCE", "Elemento {0} fuori sequenza nel padre {1}"},
      {"ERROR_ATTRIBUTE_MISSING", "Attributo obbligatorio {0} mancante nell''elemento {1}"},
      {"ERROR_ELEMENT_RESTRICTED", "Elemento {0} non consentito nel padre {1}"},
      {"ERROR_TOO_MANY", "L''elemento {0} non è consentito nel padre più di {1} volte"},
      {"WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE", "Nessuna grammatica disponibile per lo spazio di nomi assente. Impossibile convalidare il contenuto dell''elemento {1}." },
      {"ERROR_ELEMENT_UNEXPECTED", "Elemento {0} non previsto"},
      {"WARNING_ATTRIBUTE_UNKNOWN", "Attributo {0} non definito nell''elemento {1}"},
      {"ERROR_CHARACTER_DATA_NOT_ALLOWED", "Dati carattere non consentiti nell''elemento {0}"},
      {"ERROR_ATTRIBUTE_SIMPLE_TYPE", "Valore dell''attributo {0} non di tipo {1}"},
      {"ERROR_ATTRIBUTE_UNKNOWN", "Attributo {0} non definito nell''elemento {1}"},
      {"ERROR_UNBOUND_IDREF", "{0} non è un riferimento valido a un ID definito nel documento"},
      {"ERROR_ELEMENT_SIMPLE_TYPE", "Valore dell''elemento {0} non di tipo {1}"},
      {"ERROR_ELEMENT_MISSING_UNSPECIFIED", "Figlio obbligatorio mancante nell''elemento {0}"},
      {"ERROR_ELEMENT_MISSING", "Figlio obbligatorio {0} mancante nell''elemento {1}"}
  };
  
}
