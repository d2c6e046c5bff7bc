/*
 * French texts for the same six keys, which ListResourceBundle picks through the _fr suffix.
 * ALREADY_BOUND, NAME_NOT_EXIST and NO_PERMISSION carry a {0} placeholder for one argument, and
 * the deserialization message ends in a colon and a trailing space.
 */
package oracle.aurora.namespace.rdbms;

import java.util.ListResourceBundle;

public class Messages_fr extends ListResourceBundle
{
  public Object[][] getContents() { return contents; }

  final static Object[][] contents = {
    {"ALREADY_BOUND", "nom d\u00e9j\u00e0 li\u00e9 : {0}"},
    {"NAME_NOT_EXIST", "nom inexistant : {0}"},
    {"UNEXPECTED_EXCEPTION_DESERIALIZING",
      "Une exception inattendue s'est produite lors de la d\u00e9s\u00e9rialisation du descripteur de d\u00e9ploiement : "},
    {"NO_PERMISSION", "Aucune autorisation : {0}"},
    {"NO_PERMISSION_ON_PARENT", "Aucune autorisation pour le contexte parent"},
    {"INVALID_BIND_OBJECT",
      "Liaison impossible de l'objet : l'objet est autre que R\u00e9f\u00e9rence, R\u00e9f\u00e9ren\u00e7able, S\u00e9rialisable, ou est Null." }
  };
}
