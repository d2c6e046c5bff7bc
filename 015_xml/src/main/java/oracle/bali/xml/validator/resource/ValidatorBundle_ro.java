/*
 * Gives Romanian text for validator errors and warnings as a ListResourceBundle. It is found by
 * the standard locale lookup and is backed by the parent bundle for any key not listed. Each
 * pattern uses numbered placeholders that stand for element, attribute, namespace or count values
 * given when the message is built.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * Romanian language translation of strings in {@link ValidatorBundle}.
 */
public class ValidatorBundle_ro
  extends ListResourceBundle
{
  /**
   * ListResourceBundle invokes this on first use and caches the rows in a map, so the array is
   * consulted only once per bundle instance. The static array is returned without copying.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys must stay identical to those in the other bundles. Romanian letters with diacritics are
   * Unicode escapes, so the file compiles the same in any source encoding.
   * WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE refers only to {1}, so the element name must be passed
   * as the second argument, and the first argument does not appear in the text.
   * ERROR_UNIQUE_IN_FILE wraps {0} in escaped double quotes, which become literal quotes in the
   * message.
   */
  static final Object[][] contents = new Object[][] 
    {
      {"ERROR_TOO_FEW", "Elementul {0} trebuie s\u0103 apar\u0103 \u00EEn p\u0103rinte de cel pu\u0163in {1} ori"},
      {"ERROR_ELEMENT_SIMPLE_TYPE_ANON", "Valoarea elementului {0} nu este de tipul a\u015Fteptat"},
      {"ERROR_ELEMENT_UNKNOWN", "Elementul {0} nu este definit \u00EEn p\u0103rintele {1}"},
      {"ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON", "Valoarea atributului {0} nu este de tipul a\u015Fteptat"},
      {"WARNING_GRAMMAR_UNAVAILABLE", "Nu este disponibil\u0103 nici o gramatic\u0103 pt. spa\u0163iul de nume {0}, con\u0163inutul elementului {1} nu poate fi validat"},
      {"ERROR_ATTRIBUTE_FIXED", "Atributul {0} trebuie s\u0103 aib\u0103 o valoare fix\u0103: {1}"},
      {"ERROR_UNIQUE_IN_FILE", "ID duplicat, \"{0}\", valoarea trebuie s\u0103 fie unic\u0103 \u00EEn cadrul documentului"},
      {"WARNING_ATTRIBUTE_TYPE_NULL", "Atributul {0} pt. elementul {1} este definit \u00EEn gramatic\u0103, dar este de tip nul"},
      {"WARNING_ELEMENT_TYPE_NULL", "Elementul {0} este definit \u00EEn gramatic\u0103, dar are tipul nul"},
      {"ERROR_ELEMENT_FIXED", "Elementul {0} trebuie s\u0103 aib\u0103 o valoare fix\u0103: {1}"},
      {"ERROR_SEQUENCE", "Elementul {0} este \u00EEn afara secven\u0163ei \u00EEn p\u0103rintele {1}"},
      {"ERROR_ATTRIBUTE_MISSING", "Atributul obligatoriu {0} lipse\u015Fte din elementul {1}"},
      {"ERROR_ELEMENT_RESTRICTED", "Elementul {0} nu este permis \u00EEn p\u0103rintele {1}"},
      {"ERROR_TOO_MANY", "Elementul {0} nu este permis \u00EEn p\u0103rinte de mai mult de {1} ori"},
      {"WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE", "Nu este disponibil\u0103 nici o gramatic\u0103 pt. spa\u0163iul de nume absent, con\u0163inutul elementului {1} nu poate fi validat"},
      {"ERROR_ELEMENT_UNEXPECTED", "Elementul {0} nu este a\u015Fteptat"},
      {"WARNING_ATTRIBUTE_UNKNOWN", "Atributul {0} nu este definit pt. elementul {1}"},
      {"ERROR_CHARACTER_DATA_NOT_ALLOWED", "Datele pt. caractere nu sunt permise \u00EEn elementul {0}"},
      {"ERROR_ATTRIBUTE_SIMPLE_TYPE", "Valoarea atributului {0} nu este de tip {1}"},
      {"ERROR_ATTRIBUTE_UNKNOWN", "Atributul {0} nu este definit pt. elementul {1}"},
      {"ERROR_UNBOUND_IDREF", "{0} nu este o referin\u0163\u0103 valid\u0103 la un ID definit \u00EEn document"},
      {"ERROR_ELEMENT_SIMPLE_TYPE", "Valoarea elementului {0} nu este de tip {1}"},
      {"ERROR_ELEMENT_MISSING_UNSPECIFIED", "Fiul obligatoriu lipse\u015Fte din elementul {0}"},
      {"ERROR_ELEMENT_MISSING", "Fiul obligatoriu {0} lipse\u015Fte din elementul {1}"},
    };
}
