/*
 * Provides Brazilian Portuguese message patterns for validator diagnostics through
 * ListResourceBundle. For a pt_BR locale the standard lookup chain checks this table first, then
 * the Portuguese bundle, then the base bundle, so every row here overrides the European Portuguese
 * wording for the same key. Patterns keep numbered placeholders for the arguments supplied when
 * the message is formatted.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese language translation of strings in {@link ValidatorBundle}.
 */
public class ValidatorBundle_pt_BR
  extends ListResourceBundle
{
  /**
   * Called lazily by ListResourceBundle on the first key lookup, after which the rows are held in
   * the bundle's own map. It returns the static array itself rather than a copy.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys must match the base bundle exactly. If a key or value is null, the first lookup throws
   * NullPointerException. Accented characters are Unicode escapes, resolved before compilation.
   * For ERROR_ELEMENT_MISSING with arguments child and parent, child fills {0} and parent fills
   * {1}. ERROR_ELEMENT_MISSING_UNSPECIFIED takes only the element, as {0}.
   */
  static final Object[][] contents = new Object[][] 
    {
      {"ERROR_TOO_FEW", "O elemento {0} deve ocorrer no pai pelo menos {1} vezes"},
      {"ERROR_ELEMENT_SIMPLE_TYPE_ANON", "O valor do elemento {0} n\u00E3o \u00E9 do tipo esperado"},
      {"ERROR_ELEMENT_UNKNOWN", "O elemento {0} n\u00E3o est\u00E1 definido no pai {1}"},
      {"ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON", "O valor do atributo {0} n\u00E3o \u00E9 do tipo esperado"},
      {"WARNING_GRAMMAR_UNAVAILABLE", "Nenhuma gram\u00E1tica dispon\u00EDvel para o namespace {0}; n\u00E3o \u00E9 poss\u00EDvel validar o conte\u00FAdo do elemento {1}"},
      {"ERROR_ATTRIBUTE_FIXED", "O atributo {0} deve ter um valor fixo: {1}"},
      {"ERROR_UNIQUE_IN_FILE", "Id duplicado \"{0}\", o valor deve ser exclusivo dentro do documento"},
      {"WARNING_ATTRIBUTE_TYPE_NULL", "O atributo {0} no elemento {1} est\u00E1 definido na gram\u00E1tica, mas tem tipo nulo"},
      {"WARNING_ELEMENT_TYPE_NULL", "O elemento {0} est\u00E1 definido na gram\u00E1tica, mas tem tipo nulo"},
      {"ERROR_ELEMENT_FIXED", "O elemento {0} deve ter um valor fixo: {1}"},
      {"ERROR_SEQUENCE", "O elemento {0} est\u00E1 fora de seq\u00FC\u00EAncia no pai {1}"},
      {"ERROR_ATTRIBUTE_MISSING", "O atributo necess\u00E1rio {0} n\u00E3o foi encontrado no elemento {1}"},
      {"ERROR_ELEMENT_RESTRICTED", "O elemento {0} n\u00E3o \u00E9 permitido no pai {1}"},
      {"ERROR_TOO_MANY", "O elemento {0} n\u00E3o \u00E9 permitido no pai mais de {1} vezes"},
      {"WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE", "Nenhuma gram\u00E1tica dispon\u00EDvel para o namespace ausente; n\u00E3o \u00E9 poss\u00EDvel validar o conte\u00FAdo do elemento {1}"},
      {"ERROR_ELEMENT_UNEXPECTED", "Elemento {0} n\u00E3o esperado"},
      {"WARNING_ATTRIBUTE_UNKNOWN", "O atributo {0} n\u00E3o est\u00E1 definido no elemento {1}"},
      {"ERROR_CHARACTER_DATA_NOT_ALLOWED", "Dados de caracteres n\u00E3o permitidos no elemento {0}"},
      {"ERROR_ATTRIBUTE_SIMPLE_TYPE", "O valor do atributo {0} n\u00E3o \u00E9 do tipo {1} "},
      {"ERROR_ATTRIBUTE_UNKNOWN", "O atributo {0} n\u00E3o est\u00E1 definido no elemento {1}"},
      {"ERROR_UNBOUND_IDREF", "{0} n\u00E3o \u00E9 uma refer\u00EAncia v\u00E1lida para um id definido no documento"},
      {"ERROR_ELEMENT_SIMPLE_TYPE", "O valor do elemento {0} n\u00E3o \u00E9 do tipo {1}"},
      {"ERROR_ELEMENT_MISSING_UNSPECIFIED", "O filho necess\u00E1rio n\u00E3o foi encontrado no elemento {0}"},
      {"ERROR_ELEMENT_MISSING", "O filho necess\u00E1rio {0} n\u00E3o foi encontrado no elemento {1}"},
    };
}
