/*
 * Provides Spanish text for error-log labels and simple-type descriptions, selected by
 * ResourceBundle.getBundle for Spanish locales through the _es suffix. For a Spain locale, the
 * _es_ES bundle is searched first and this one second, and that bundle repeats these same pairs,
 * so lookups under that locale are answered there.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

public class ErrorBundle_es extends ListResourceBundle
{
  /**
   * Gives the base class the static table from which it builds its key lookup; a null key or value
   * in it makes that load throw NullPointerException.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
    {
      /*** Common Strings ***/
      {"ERROR_LOG_ERROR",  "Error"},
      {"ERROR_LOG_WARNING","Advertencia" },
      {"ERROR_LOG_FATAL_ERROR",  "Error Fatal"},
      {"ERROR_LOG",  "{0}: L\u00ednea {1,number}, Columna {2,number}: {3}"},
      /*** Type Descriptor Strings ***/
      {"SIMPLETYPE_TYPE_NAME",  "Nombre de Tipo:"},
      {"SIMPLETYPE_TYPE_BASE", "Tipo Base:"},
      {"SIMPLETYPE_TYPE_PRIMITIVE",  "Tipo Primitivo:"},
      {"SIMPLETYPE_TYPE_ANONYMOUS",  "an\u00f3nimo"},
      /*** Type Descriptor Facet Strings ***/
      {"SIMPLETYPE_FACET_MAXEXCLUSIVE" , "menor que:"},
      {"SIMPLETYPE_FACET_MAXINCLUSIVE" , "menor o igual que:"},
      {"SIMPLETYPE_FACET_MAXLENGTH", "longitud m\u00e1xima:"},
      {"SIMPLETYPE_FACET_MINEXCLUSIVE" , "mayor que:"},
      {"SIMPLETYPE_FACET_MININCLUSIVE" , "mayor o igual que:"},
      {"SIMPLETYPE_FACET_MINLENGTH", "longitud m\u00ednima:"},
      {"SIMPLETYPE_FACET_TOTAL_DIGITS", "n\u00famero de d\u00edgitos menor o igual que:"},
      {"SIMPLETYPE_FACET_FRACTION_DIGITS", "n\u00famero de d\u00edgitos decimales menor o igual que:"},
      {"SIMPLETYPE_FACET_PATTERN", "que coincida con el patr\u00f3n:"},
      {"SIMPLETYPE_FACET_LENGTH", "longitud:"},
      {"SIMPLETYPE_FACET_ENUMERATION", "que coincida con uno de los siguientes:"},
      /*** Type Descriptor Validation Strings ***/
      {"SIMPLETYPE_VALIDATION_FACETS", "Con las siguientes restricciones:"},
      {"SIMPLETYPE_VALIDATION_NAME", "El valor debe ser un nombre XML v\u00e1lido. El primer car\u00e1cter "+
                                     "debe ser una letra, un subrayado o un punto y coma.\n "+
      		                   "Puede estar seguido de cualquier cantidad de letras, d\u00edgitos o caracteres como punto, gui\u00f3n, subrayado y punto y coma.\n "},
      {"SIMPLETYPE_VALIDATION_TYPE", "El valor debe ser del siguiente tipo:"},
      {"SIMPLETYPE_VALIDATION_UNION_TYPES", "El valor debe ser uno de los siguientes tipos:"}
    };

}
