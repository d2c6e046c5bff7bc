/*
 * Supplies Polish text for the validator's diagnostic messages as a ListResourceBundle. When the
 * bundle is requested for a Polish locale, lookups by key land in the table below, and a key
 * absent here falls back to the parent bundle. Each value is a message pattern whose numbered
 * placeholders are filled in by whoever formats the message.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * Polish language translation of strings in {@link ValidatorBundle}.
 */
public class ValidatorBundle_pl
  extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this on the first lookup and copies the rows into its own map, so
   * later changes to the array are not seen. It returns the static array itself, not a copy.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row pairs a key with its pattern, and the key must match the base bundle's key exactly. A
   * null key or value makes the first lookup throw NullPointerException. Polish letters are
   * written as Unicode escapes, which Java turns into characters before compiling, so the source
   * encoding does not matter. For ERROR_TOO_MANY with arguments item and 2, item fills {0} and 2
   * fills {1}.
   */
  static final Object[][] contents = new Object[][] 
    {
      {"ERROR_TOO_FEW", "Element {0} musi wyst\u0119powa\u0107 w elemencie nadrz\u0119dnym co najmniej {1} razy"},
      {"ERROR_ELEMENT_SIMPLE_TYPE_ANON", "Warto\u015B\u0107 elementu {0} nie jest oczekiwanego typu"},
      {"ERROR_ELEMENT_UNKNOWN", "Element {0} nie jest zdefiniowany w nadrz\u0119dnym elemencie {1}"},
      {"ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON", "Warto\u015B\u0107 atrybutu {0} nie jest oczekiwanego typu"},
      {"WARNING_GRAMMAR_UNAVAILABLE", "Nie ma \u017Cadnej gramatyki dost\u0119pnej dla przestrzeni nazw {0}, nie mo\u017Cna zweryfikowa\u0107 zawarto\u015Bci elementu {1}"},
      {"ERROR_ATTRIBUTE_FIXED", "Atrybut {0} musi mie\u0107 ustalon\u0105 warto\u015B\u0107: {1}"},
      {"ERROR_UNIQUE_IN_FILE", "Zduplikowany identyfikator \"{0}\", warto\u015B\u0107 musi by\u0107 unikatowa w obr\u0119bie dokumentu"},
      {"WARNING_ATTRIBUTE_TYPE_NULL", "Atrybut {0} elementu {1} jest zdefiniowany w gramatyce, lecz jego typ ma warto\u015B\u0107 Null"},
      {"WARNING_ELEMENT_TYPE_NULL", "Element {0} jest zdefiniowany w gramatyce, lecz jego typ ma warto\u015B\u0107 Null"},
      {"ERROR_ELEMENT_FIXED", "Element {0} musi mie\u0107 ustalon\u0105 warto\u015B\u0107: {1}"},
      {"ERROR_SEQUENCE", "Element {0} jest spoza sekwencji w elemencie nadrz\u0119dnym {1}"},
      {"ERROR_ATTRIBUTE_MISSING", "Nie ma wymaganego atrybutu {0} w elemencie {1}"},
      {"ERROR_ELEMENT_RESTRICTED", "Element {0} nie jest dozwolony w nadrz\u0119dnym elemencie {1}"},
      {"ERROR_TOO_MANY", "Element {0} jest dozwolony w elemencie nadrz\u0119dnym co najwy\u017Cej {1} razy"},
      {"WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE", "Nie ma \u017Cadnej gramatyki dost\u0119pnej dla nieobecnej przestrzeni nazw, nie mo\u017Cna zweryfikowa\u0107 zawarto\u015Bci elementu {1}"},
      {"ERROR_ELEMENT_UNEXPECTED", "Nie oczekiwano elementu {0}"},
      {"WARNING_ATTRIBUTE_UNKNOWN", "Atrybut {0} nie jest zdefiniowany dla elementu {1}"},
      {"ERROR_CHARACTER_DATA_NOT_ALLOWED", "Dane znakowe nie s\u0105 dozwolone w elemencie {0}"},
      {"ERROR_ATTRIBUTE_SIMPLE_TYPE", "Warto\u015B\u0107 atrybutu {0} nie jest typu {1}"},
      {"ERROR_ATTRIBUTE_UNKNOWN", "Atrybut {0} nie jest zdefiniowany dla elementu {1}"},
      {"ERROR_UNBOUND_IDREF", "{0} nie jest poprawnym odwo\u0142aniem do identyfikatora zdefiniowanego w dokumencie"},
      {"ERROR_ELEMENT_SIMPLE_TYPE", "Warto\u015B\u0107 elementu {0} nie jest typu {1}"},
      {"ERROR_ELEMENT_MISSING_UNSPECIFIED", "Nie ma wymaganego elementu podrz\u0119dnego w elemencie {0}"},
      {"ERROR_ELEMENT_MISSING", "Nie ma wymaganego elementu podrz\u0119dnego {0} w elemencie {1}"},
    };
}
