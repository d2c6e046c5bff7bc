/*
 * German message table, which ResourceBundle selects for locales whose language is "de". It holds
 * the same keys as the base table.
 */
package oracle.adf.model.connection.url.resource;

import java.util.ListResourceBundle;

public class URLConnectionResourceBundle_de extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    /**
     * Every key mirrors the base table, and the "{0}" markers in 80004 and 80007 must stay so that
     * the inserted argument still appears.
     */
    static final Object[][] contents = {
        {"80005", "Ung\u00fcltige Verbindungsmetadaten. Herstellen der Verbindung nicht erfolgreich."},
        {"80004", "Fehler beim Initialisieren des Authentication Providers \"{0}\"."},
        {"80003", "Ung\u00fcltiger Vorgang. Verbindung ist bereits f\u00fcr den Pool freigegeben. "},
        {"80002", "Fehler beim Erstellen der Verbindungsbeschreibung."},
        {"80001", "Verbindung ist nicht offen."},
        {"80000", "Verbindung ist bereits offen."},
        {"80008", "Proxy wird nicht unterst\u00fctzt f\u00fcr 'Datei'-Protokoll."},
        {"80007", "\u00d6ffnen der Verbindung nicht m\u00f6glich. Ressourcenendpunkt \"{0}\" ist nicht vorhanden."},
        {"80006", "Verbindungsinstanz kann nicht erstellt werden. Ressourcenendpunkt ist nicht angegeben. "}
    };
}
