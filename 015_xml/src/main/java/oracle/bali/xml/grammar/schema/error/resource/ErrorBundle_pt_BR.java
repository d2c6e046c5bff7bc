/*
 * Supplies Brazilian Portuguese text for schema error reports and simple-type labels as a
 * ListResourceBundle table. For Locale("pt", "BR"), ResourceBundle.getBundle tries this class
 * first, then ErrorBundle_pt, then the base bundle if one exists, and makes each the parent of the
 * one before it, so the Portuguese bundle answers any key missing here.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix must match both the language and the country for getBundle to find this class.
 */
public class ErrorBundle_pt_BR extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Row order does not matter, because values are fetched by key from the map ListResourceBundle
   * builds, and if a key were repeated only one of its rows would take effect.
   */
  static final Object[][] contents = {
    // LOCALIZE THIS
    { "SIMPLETYPE_TYPE_BASE", "Tipo B\u00E1sico:" },
    { "SIMPLETYPE_FACET_MAXINCLUSIVE", "menor ou igual a:" },
    { "ERROR_LOG", "{0}: Linha {1,number}, Coluna {2,number}: {3}" },
    { "SIMPLETYPE_FACET_LENGTH", "tamanho:" },
    { "SIMPLETYPE_FACET_FRACTION_DIGITS", "n\u00FAmero de d\u00EDgitos decimais menor ou igual a:" },
    { "SIMPLETYPE_FACET_MAXEXCLUSIVE", "menor que:" },
    { "SIMPLETYPE_FACET_TOTAL_DIGITS", "n\u00FAmero de d\u00EDgitos menor ou igual a:" },
    { "SIMPLETYPE_VALIDATION_NAME", "O valor deve ser um Nome XML v\u00E1lido. O primeiro caractere deve ser uma letra, " + "um sublinhado ou um ponto-e-v\u00EDrgula. \n Em seguida, deve vir qualquer n\u00FAmero de letras, d\u00EDgitos ou ponto de " + "caracteres, tra\u00E7o, sublinhado e ponto-e-v\u00EDrgula.\n " },
    { "SIMPLETYPE_FACET_MINLENGTH", "tamanho m\u00EDnimo:" },
    { "SIMPLETYPE_TYPE_PRIMITIVE", "Tipo Primitivo:" },
    { "SIMPLETYPE_FACET_MININCLUSIVE", "maior ou igual a:" },
    { "SIMPLETYPE_VALIDATION_UNION_TYPES", "O valor deve ser um dos seguintes tipos:" },
    { "SIMPLETYPE_FACET_MINEXCLUSIVE", "maior que:" },
    { "SIMPLETYPE_VALIDATION_TYPE", "O valor deve ser do seguinte tipo:" },
    { "ERROR_LOG_ERROR", "Erro" },
    { "SIMPLETYPE_FACET_ENUMERATION", "correspondente a um dos seguintes tipos:" },
    { "ERROR_LOG_WARNING", "Advert\u00EAncia" },
    { "SIMPLETYPE_FACET_MAXLENGTH", "tamanho m\u00E1ximo:" },
    { "SIMPLETYPE_FACET_PATTERN", "correspondente ao padr\u00E3o:" },
    { "SIMPLETYPE_VALIDATION_FACETS", "Com as seguintes restri\u00E7\u00F5es:" },
    { "SIMPLETYPE_TYPE_NAME", "Nome do Tipo:" },
    { "ERROR_LOG_FATAL_ERROR", "Erro Fatal" },
    { "SIMPLETYPE_TYPE_ANONYMOUS", "an\u00F4nimo" }
  };
}
