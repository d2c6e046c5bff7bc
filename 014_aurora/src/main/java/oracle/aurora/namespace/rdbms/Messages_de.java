/*
 * German texts for the namespace error keys, which ListResourceBundle picks through the _de suffix
 * for German locales. getContents hands out the shared static array. Where {0} appears it takes
 * one argument; NO_PERMISSION_ON_PARENT and UNEXPECTED_EXCEPTION_DESERIALIZING take none.
 */
package oracle.aurora.namespace.rdbms;

import java.util.ListResourceBundle;

public class Messages_de extends ListResourceBundle
{
  public Object[][] getContents() { return contents; }

  final static Object[][] contents = {
    {"ALREADY_BOUND","Name ist schon gebunden: {0}"},
    {"NAME_NOT_EXIST", "Name ist nicht vorhanden: {0}"},
    {"UNEXPECTED_EXCEPTION_DESERIALIZING",
     "Eine unerwartete Exception ist bei der Deserialisierung des Entwicklungsdeskriptors aufgetreten:"},
    {"NO_PERMISSION", "Keine Berechtigung: {0}"},
    {"NO_PERMISSION_ON_PARENT", "Keine Berechtigung f\u00fcr \u00fcbergeordneten Kontext"},
    {"INVALID_BIND_OBJECT",
      "Objekt kann nicht gebunden werden, weil es keine Referenz, nicht Referenzierbar oder nicht Serialisierbar ist, oder weil das zu bindende Objekt Null ist." }

  };
}
