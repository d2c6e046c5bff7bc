/*
 * Danish message table, which ResourceBundle selects for locales whose language is "da". It is
 * keyed identically to the base table.
 */
package oracle.adf.model.connection.url.resource;

import java.util.ListResourceBundle;

public class URLConnectionResourceBundle_da extends ListResourceBundle {

    /**
     * Returns an array of this Resource Bundle contents.
     * @return Object[][]
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Keys and "{0}" placeholders must match the base table; ResourceBundle looks up any missing
     * key in the parent base bundle instead.
     */
    static final Object[][] contents = {
        {"80005", "Ugyldige forbindelsesmetadata. Kunne ikke oprette forbindelse."},
        {"80004", "Fejl ved initialisering af autentificeringsudbyderen \"{0}\"."},
        {"80003", "Ugyldig operation. Forbindelse er allerede frigivet til puljen."},
	 {"80002","Fejl ved oprettelse af forbindelsesbeskrivelse."},
        {"80001", "Forbindelse er ikke \u00e5ben."},
        {"80000", "Forbindelse er allerede \u00e5ben."},
        {"80008", "Proxy underst\u00f8ttes ikke for 'fil'-protokol."},
        {"80007", "Kunne ikke \u00e5bne forbindelsen. Ressourceslutpunktet \"{0}\" findes ikke."},
        {"80006", "Kan ikke oprette forbindelsesinstansen. Ressourceslutpunkt blev ikke angivet."}
    };
}
