/*
 * Holds Portuguese text for schema error reports and simple-type labels, and
 * ResourceBundle.getBundle selects it for Portuguese locales by the _pt class-name suffix. It also
 * serves as the parent bundle in lookups for the pt_BR locale, answering any key that the pt_BR
 * bundle does not define.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

public class ErrorBundle_pt extends ListResourceBundle
{
  /**
   * Returns the static table unchanged, and ListResourceBundle reads it into a map the first time
   * a key is requested.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The compiler joins three literals with + into the SIMPLETYPE_VALIDATION_NAME value, and its
   * embedded \n breaks split it into lines wherever it is shown. ERROR_LOG keeps the four
   * MessageFormat placeholders, because MessageFormat ignores unused arguments and a translation
   * that dropped one would silently leave that argument out.
   */
  static final Object[][] contents = {
    // LOCALIZE THIS
    { "SIMPLETYPE_TYPE_BASE", "Tipo Base:" },
    { "SIMPLETYPE_FACET_MAXINCLUSIVE", "menor que ou igual a:" },
    { "ERROR_LOG", "{0}: Linha {1,number}, Coluna {2,number}: {3}" },
    { "SIMPLETYPE_FACET_LENGTH", "comprimento:" },
    { "SIMPLETYPE_FACET_FRACTION_DIGITS", "n\u00FAmero de d\u00EDgitos decimais menor que ou igual a:" },
    { "SIMPLETYPE_FACET_MAXEXCLUSIVE", "menor que:" },
    { "SIMPLETYPE_FACET_TOTAL_DIGITS", "n\u00FAmero de d\u00EDgitos menor que ou igual a:" },
    { "SIMPLETYPE_VALIDATION_NAME", "\u00C9 necess\u00E1rio que o valor seja um Nome de XML v\u00E1lido. \u00C9 necess\u00E1rio que o primeiro car\u00E1cter seja uma " + "letra, um car\u00E1cter de sublinhado ou um ponto e v\u00EDrgula.\n A seguir, \u00E9 poss\u00EDvel introduzir qualquer n\u00FAmero de letras, d\u00EDgitos ou os " + "caracteres ponto final, travess\u00E3o, sublinhado e ponto e v\u00EDrgula.\n " },
    { "SIMPLETYPE_FACET_MINLENGTH", "comprimento m\u00EDnimo:" },
    { "SIMPLETYPE_TYPE_PRIMITIVE", "Tipo Primitivo:" },
    { "SIMPLETYPE_FACET_MININCLUSIVE", "maior que ou igual a:" },
    { "SIMPLETYPE_VALIDATION_UNION_TYPES", "\u00C9 necess\u00E1rio que o valor seja de um dos seguintes tipos:" },
    { "SIMPLETYPE_FACET_MINEXCLUSIVE", "maior que:" },
    { "SIMPLETYPE_VALIDATION_TYPE", "\u00C9 necess\u00E1rio que o valor seja do seguinte tipo:" },
    { "ERROR_LOG_ERROR", "Erro" },
    { "SIMPLETYPE_FACET_ENUMERATION", "correspondente a um dos seguintes:" },
    { "ERROR_LOG_WARNING", "Aviso" },
    { "SIMPLETYPE_FACET_MAXLENGTH", "comprimento m\u00E1ximo:" },
    { "SIMPLETYPE_FACET_PATTERN", "correspondente ao padr\u00E3o:" },
    { "SIMPLETYPE_VALIDATION_FACETS", "Com as seguintes restri\u00E7\u00F5es:" },
    { "SIMPLETYPE_TYPE_NAME", "Nome do Tipo:" },
    { "ERROR_LOG_FATAL_ERROR", "Erro Fatal" },
    { "SIMPLETYPE_TYPE_ANONYMOUS", "an\u00F3nimo" }
  };
}
