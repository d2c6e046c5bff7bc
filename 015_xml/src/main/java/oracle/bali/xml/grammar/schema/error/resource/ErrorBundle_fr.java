/*
 * Supplies the French schema error texts as a ListResourceBundle whose getContents array feeds the
 * inherited key lookup after ResourceBundle.getBundle builds the class with its no-argument
 * constructor. For a Canadian French locale, getBundle makes this class the parent of
 * ErrorBundle_fr_CA, so it answers any key that bundle lacks. Each colon in the values is preceded
 * by a space that is part of the text itself, not something added by formatting.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * Default French locale message catalog.
 */
public class ErrorBundle_fr extends ListResourceBundle {
  
  /**
   * Public and argument-free so that getBundle can create it reflectively.
   */
  public ErrorBundle_fr() {
    // Only runs ListResourceBundle's constructor; the rows are read later from getContents.
    super();
  } //--- ErrorBundle_fr()
  
  /**
   * In ERROR_LOG the arguments ("Erreur", 7, 15, "x") format as "Erreur : ligne 7, colonne 15 :
   * x", with the line and column going through NumberFormat.
   */
  public Object[][] getContents() {
    // Rows are copied into a map on first lookup; a null entry throws NullPointerException there
    // and a repeated key keeps its later text.
    return contents;
  } //--- getContents()
    
    /**
     * The contents of this resource bundle
     */
    static final Object[][] contents = {
     { "ERROR_LOG",                           "{0} : ligne {1,number}, colonne {2,number} : {3}" }
    ,{ "ERROR_LOG_FATAL_ERROR",               "Erreur grave" }
    ,{ "ERROR_LOG_ERROR",                     "Erreur" }
    ,{ "ERROR_LOG_WARNING",                   "Avertissement" }
    ,{ "SIMPLETYPE_TYPE_NAME",                "Nom du type :" }
    ,{ "SIMPLETYPE_TYPE_PRIMITIVE",           "Type primitif :" }
    ,{ "SIMPLETYPE_TYPE_BASE",                "Type de base :" }
    ,{ "SIMPLETYPE_TYPE_ANONYMOUS",           "anonyme" }
    ,{ "SIMPLETYPE_VALIDATION_TYPE",          "La valeur doit \u00EAtre du type suivant :" }
    ,{ "SIMPLETYPE_VALIDATION_UNION_TYPES",   "La valeur doit \u00EAtre de l'un des types suivants :" }
    ,{ "SIMPLETYPE_VALIDATION_FACETS",        "Avec les contraintes suivantes :" }
    ,{ "SIMPLETYPE_FACET_PATTERN",            "correspondant au mod\u00E8le :" }
    ,{ "SIMPLETYPE_FACET_ENUMERATION",        "correspondant \u00E0 l'un des \u00E9l\u00E9ments suivants :" }
    ,{ "SIMPLETYPE_FACET_LENGTH",             "longueur :" }
    ,{ "SIMPLETYPE_FACET_MINLENGTH",          "longueur minimale :" }
    ,{ "SIMPLETYPE_FACET_MAXLENGTH",          "longueur maximale :" }
    ,{ "SIMPLETYPE_FACET_MININCLUSIVE",       "sup\u00E9rieur ou \u00E9gal \u00E0 :" }
    ,{ "SIMPLETYPE_FACET_MAXINCLUSIVE",       "inf\u00E9rieur ou \u00E9gal \u00E0 :" }
    ,{ "SIMPLETYPE_FACET_MINEXCLUSIVE",       "sup\u00E9rieur \u00E0 :" }
    ,{ "SIMPLETYPE_FACET_MAXEXCLUSIVE",       "inf\u00E9rieur \u00E0 :" }
    ,{ "SIMPLETYPE_FACET_TOTAL_DIGITS",       "nombre de chiffres inf\u00E9rieur ou \u00E9gal \u00E0 :" }
    ,{ "SIMPLETYPE_FACET_FRACTION_DIGITS",    "nombre de d\u00E9cimales inf\u00E9rieur ou \u00E9gal \u00E0 :" }
    ,{ "SIMPLETYPE_VALIDATION_NAME",          "La valeur doit \u00EAtre un nom XML valide. Le premier caract\u00E8re doit \u00EAtre une lettre, un trait de soulignement ou un point-virgule.\n Ce caract\u00E8re peut \u00EAtre suivi d'un nombre quelconque de lettres, de chiffres ou de signes point (.), trait de soulignement (_), trait d'union (-) et point-virgule (;).\n " }
  };
}
