/*
 * Holds the Portuguese wording of the validator's error and warning messages, served through the
 * standard ListResourceBundle lookup when a Portuguese locale is requested. Rows map fixed keys to
 * patterns with numbered placeholders. Any key left out here is resolved from the parent bundle,
 * so a misspelt key here leaves the correct key to be answered by the parent's text.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * Portuguese language translation of strings in {@link ValidatorBundle}.
 */
public class ValidatorBundle_pt
  extends ListResourceBundle
{
  /**
   * Invoked by ListResourceBundle the first time any key is requested. The returned rows are
   * cached in a map, so this array is read only once per bundle instance. It returns the shared
   * static array directly.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys must match the other language bundles, and neither a key nor a value may be null.
   * Accented letters are Unicode escapes, so the source stays ASCII. In ERROR_UNIQUE_IN_FILE the
   * escaped double quotes become literal quotes around {0}, so an id of a1 appears quoted in the
   * message. The trailing comma after the last row is legal Java, so new rows can be appended
   * without editing the previous one.
   */
  static final Object[][] contents = new Object[][] 
    {
      {"ERROR_TOO_FEW", "\u00C9 necess\u00E1rio que o elemento {0} ocorra no pai pelo menos {1} vezes"},
      {"ERROR_ELEMENT_SIMPLE_TYPE_ANON", "O valor do elemento {0} n\u00E3o \u00E9 do tipo esperado"},
      {"ERROR_ELEMENT_UNKNOWN", "O elemento {0} n\u00E3o est\u00E1 definido no pai {1}"},
      {"ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON", "O valor do atributo {0} n\u00E3o \u00E9 do tipo esperado"},
      {"WARNING_GRAMMAR_UNAVAILABLE", "A gram\u00E1tica n\u00E3o est\u00E1 dispon\u00EDvel para o namespace {0}; n\u00E3o \u00E9 poss\u00EDvel validar o conte\u00FAdo do elemento {1}"},
      {"ERROR_ATTRIBUTE_FIXED", "\u00C9 necess\u00E1rio que o atributo {0} tenha um valor fixo: {1}"},
      {"ERROR_UNIQUE_IN_FILE", "ID \"{0}\" em duplicado; \u00E9 necess\u00E1rio que o valor seja exclusivo no documento"},
      {"WARNING_ATTRIBUTE_TYPE_NULL", "O atributo {0} no elemento {1} est\u00E1 definido na gram\u00E1tica, mas tem um tipo nulo"},
      {"WARNING_ELEMENT_TYPE_NULL", "O elemento {0} est\u00E1 definido na gram\u00E1tica, mas tem um tipo nulo"},
      {"ERROR_ELEMENT_FIXED", "\u00C9 necess\u00E1rio que o elemento {0} tenha um valor fixo: {1}"},
      {"ERROR_SEQUENCE", "O elemento {0} est\u00E1 fora de sequ\u00EAncia no pai {1}"},
      {"ERROR_ATTRIBUTE_MISSING", "Falta o atributo obrigat\u00F3rio {0} no elemento {1}"},
      {"ERROR_ELEMENT_RESTRICTED", "O elemento {0} n\u00E3o \u00E9 permitido no pai {1}"},
      {"ERROR_TOO_MANY", "O elemento {0} n\u00E3o \u00E9 permitido no pai mais de {1} vezes"},
      {"WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE", "A gram\u00E1tica n\u00E3o est\u00E1 dispon\u00EDvel para o namespace ausente; n\u00E3o \u00E9 poss\u00EDvel validar o conte\u00FAdo do elemento {1}"},
      {"ERROR_ELEMENT_UNEXPECTED", "O elemento {0} n\u00E3o era esperado"},
      {"WARNING_ATTRIBUTE_UNKNOWN", "O atributo {0} n\u00E3o est\u00E1 definido no elemento {1}"},
      {"ERROR_CHARACTER_DATA_NOT_ALLOWED", "Os dados do tipo car\u00E1cter n\u00E3o s\u00E3o permitidos no elemento {0}"},
      {"ERROR_ATTRIBUTE_SIMPLE_TYPE", "O valor do atributo {0} n\u00E3o \u00E9 do tipo {1}"},
      {"ERROR_ATTRIBUTE_UNKNOWN", "O atributo {0} n\u00E3o est\u00E1 definido no elemento {1}"},
      {"ERROR_UNBOUND_IDREF", "{0} n\u00E3o \u00E9 uma refer\u00EAncia v\u00E1lida a uma ID definida no documento"},
      {"ERROR_ELEMENT_SIMPLE_TYPE", "O valor do elemento {0} n\u00E3o \u00E9 do tipo {1}"},
      {"ERROR_ELEMENT_MISSING_UNSPECIFIED", "Falta o filho obrigat\u00F3rio no elemento {0}"},
      {"ERROR_ELEMENT_MISSING", "Falta o filho obrigat\u00F3rio {0} no elemento {1}"},
    };
}
