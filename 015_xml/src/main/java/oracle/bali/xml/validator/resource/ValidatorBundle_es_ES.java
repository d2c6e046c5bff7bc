/*
 * Supplies the Spanish (Spain) texts for the validator's message keys as a ListResourceBundle,
 * repeating every key and text of ValidatorBundle_es. Because each key is present here, a lookup
 * for this locale is answered without falling back to the broader Spanish bundle.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

public class ValidatorBundle_es_ES extends ListResourceBundle
{
  /**
   * Returns the static table directly; ListResourceBundle copies its rows into a lookup map on
   * first use and keeps using that map afterwards.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Each row pairs a key with a MessageFormat-style pattern, so ERROR_TOO_FEW formatted with
   * "item" and 2 reads "El elemento item se debe producir en el principal al menos 2 veces". The
   * WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE text refers only to {1}, so whatever the caller passes
   * as {0} does not appear in it. Non-ASCII letters are literal, which ties the file to the source
   * encoding used at compile time.
   */
  static final Object[][] contents =
  {
    {"ERROR_TOO_FEW"                   ,"El elemento {0} se debe producir en el principal al menos {1} veces"},
    {"ERROR_ELEMENT_SIMPLE_TYPE_ANON"  ,"El valor del elemento {0} no es del tipo esperado"},
    {"ERROR_ELEMENT_UNKNOWN"           ,"Elemento {0} no definido en el principal {1}"},
    {"ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON","El valor del atributo {0} no es del tipo esperado"},
    {"WARNING_GRAMMAR_UNAVAILABLE"     ,"No hay gramática disponible para el espacio de nombres {0}, no se puede validar el contenido del elemento {1}"},
    {"ERROR_ATTRIBUTE_FIXED"           ,"El atributo {0} debe tener un valor fijo: {1}"},
    {"ERROR_UNIQUE_IN_FILE"            ,"El valor de identificador duplicado \"{0}\" debe ser único en el documento"},
    {"WARNING_ATTRIBUTE_TYPE_NULL"     ,"El atributo {0} del elemento {1} está definido en la gramática pero tiene un tipo nulo"},
    {"WARNING_ELEMENT_TYPE_NULL"       ,"El elemento {0} está definido en la gramática pero tiene un tipo nulo"},
    {"ERROR_ELEMENT_FIXED"             ,"El elemento {0} debe tener un valor fijo: {1}"},
    {"ERROR_SEQUENCE"                  ,"Elemento {0} fuera de la secuencia en el principal {1}"},
    {"ERROR_ATTRIBUTE_MISSING"         ,"Falta el atributo necesario {0} en el elemento {1}"},
    {"ERROR_ELEMENT_RESTRICTED"        ,"Elemento {0} no permitido en el principal {1}"},
    {"ERROR_TOO_MANY"                  ,"Elemento {0} no permitido en el principal más de {1} veces"},
    {"WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE","No hay gramática disponible para el espacio de nombres ausente, no se puede validar el contenido del elemento {1}"},
    {"ERROR_ELEMENT_UNEXPECTED"        ,"No se esperaba el elemento {0}."},
    {"WARNING_ATTRIBUTE_UNKNOWN"       ,"Atributo {0} no definido en el elemento {1}"},
    {"ERROR_CHARACTER_DATA_NOT_ALLOWED","Datos de caracteres no permitidos en el elemento {0}"},
    {"ERROR_ATTRIBUTE_SIMPLE_TYPE"     ,"El valor del atributo {0} no es del tipo {1}"},
    {"ERROR_ATTRIBUTE_UNKNOWN"         ,"Atributo {0} no definido en el elemento {1}"},
    {"ERROR_UNBOUND_IDREF"             ,"{0} no es una referencia válida a un identificador definido en el documento"},
    {"ERROR_ELEMENT_SIMPLE_TYPE"       ,"El valor del elemento {0} no es del tipo {1}"},
    {"ERROR_ELEMENT_MISSING_UNSPECIFIED","Falta el secundario necesario en el elemento {0}"},
    {"ERROR_ELEMENT_MISSING"           ,"Falta el secundario necesario {0} en el elemento {1}"},
  };
}
