/*
 * Supplies the Canadian French texts for the validator's message keys as a ListResourceBundle;
 * every key and text matches ValidatorBundle_fr. Since all keys are present here, a lookup for
 * this locale is answered from this bundle without falling back to the general French one.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

public class ValidatorBundle_fr_CA extends ListResourceBundle
{
  /**
   * Returns the shared static table rather than a copy; ListResourceBundle builds its lookup map
   * from it once, on first use, so changes made to the array afterwards have no effect.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  static final Object[][] contents =
  {
    {"ERROR_TOO_FEW"                   ,"L''\u00E9l\u00E9ment {0} doit figurer dans le parent au moins {1} fois"},
    {"ERROR_ELEMENT_SIMPLE_TYPE_ANON"  ,"La valeur de l''\u00E9l\u00E9ment {0} n''est pas du type attendu"},
    {"ERROR_ELEMENT_UNKNOWN"           ,"El\u00E9ment {0} non d\u00E9fini dans le parent {1}"},
    {"ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON","La valeur de l''attribut {0} n''est pas du type attendu"},
    {"WARNING_GRAMMAR_UNAVAILABLE"     ,"Aucune grammaire disponible pour l''espace de noms {0}. Le contenu de l''\u00E9l\u00E9ment {1} ne peut pas \u00EAtre valid\u00E9"},
    {"ERROR_ATTRIBUTE_FIXED"           ,"L''attribut {0} doit avoir une valeur fixe : {1}"},
    {"ERROR_UNIQUE_IN_FILE"            ,"ID \"{0}\" en double. Cet ID doit \u00EAtre unique dans le document"},
    {"WARNING_ATTRIBUTE_TYPE_NULL"     ,"L''attribut {0} de l''\u00E9l\u00E9ment {1} est d\u00E9fini dans la grammaire, mais a un type NULL"},
    {"WARNING_ELEMENT_TYPE_NULL"       ,"L''\u00E9l\u00E9ment {0} est d\u00E9fini dans la grammaire, mais a un type NULL"},
    {"ERROR_ELEMENT_FIXED"             ,"L''\u00E9l\u00E9ment {0} doit avoir une valeur fixe : {1}"},
    {"ERROR_SEQUENCE"                  ,"El\u00E9ment {0} hors s\u00E9quence dans le parent {1}"},
    {"ERROR_ATTRIBUTE_MISSING"         ,"Attribut obligatoire {0} manquant dans l''\u00E9l\u00E9ment {1}"},
    {"ERROR_ELEMENT_RESTRICTED"        ,"El\u00E9ment {0} non autoris\u00E9 dans le parent {1}"},
    {"ERROR_TOO_MANY"                  ,"El\u00E9ment {0} non autoris\u00E9 dans le parent plus de {1} fois"},
    {"WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE","Aucune grammaire disponible pour l''espace de noms absent. Le contenu de l''\u00E9l\u00E9ment {1} ne peut pas \u00EAtre valid\u00E9"},
    {"ERROR_ELEMENT_UNEXPECTED"        ,"El\u00E9ment {0} inattendu"},
    {"WARNING_ATTRIBUTE_UNKNOWN"       ,"Attribut {0} non d\u00E9fini sur l''\u00E9l\u00E9ment {1}"},
    {"ERROR_CHARACTER_DATA_NOT_ALLOWED","Donn\u00E9es caract\u00E8re non autoris\u00E9es dans l''\u00E9l\u00E9ment {0}"},
    {"ERROR_ATTRIBUTE_SIMPLE_TYPE"     ,"La valeur de l''attribut {0} n''est pas de type {1}"},
    {"ERROR_ATTRIBUTE_UNKNOWN"         ,"Attribut {0} non d\u00E9fini sur l''\u00E9l\u00E9ment {1}"},
    {"ERROR_UNBOUND_IDREF"             ,"{0} n''est pas une r\u00E9f\u00E9rence valide \u00E0 un ID d\u00E9fini dans le document"},
    {"ERROR_ELEMENT_SIMPLE_TYPE"       ,"La valeur de l''\u00E9l\u00E9ment {0} n''est pas de type {1}"},
    {"ERROR_ELEMENT_MISSING_UNSPECIFIED","Enfant obligatoire manquant dans l''\u00E9l\u00E9ment {0}"},
    {"ERROR_ELEMENT_MISSING"           ,"Enfant obligatoire {0} manquant dans l''\u00E9l\u00E9ment {1}"},
  };
}
