/*
 * Spanish message table, which ResourceBundle selects for locales whose language is "es" when no
 * more specific country table exists. It is keyed like the base table.
 */
package oracle.adf.model.connection.url.resource;

import java.util.ListResourceBundle;

public class URLConnectionResourceBundle_es extends ListResourceBundle {

    /**
     * Returns an array of this Resource Bundle contents.
     * @return Object[][]
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Key 80006 is the message URLProviderFactory raises when no URL is given; the "{0}"
     * placeholders in 80004 and 80007 must be kept in translation.
     */
    static final Object[][] contents = {
        {"80005", "Metadatos de conexi\u00f3n no v\u00e1lidos. Fallo al crear la conexi\u00f3n."},
        {"80004", "Error al inicializar el proveedor de autenticaci\u00f3n \"{0}\"."},
        {"80003", "Operaci\u00f3n no v\u00e1lida. La conexi\u00f3n ya se ha liberado en el pool. "},
	 {"80002","Error al crear la descripci\u00f3n de la conexi\u00f3n."},
        {"80001", "Conexi\u00f3n no abierta."},
        {"80000", "Conexi\u00f3n ya abierta."},
        {"80008", "El proxy no est\u00e1 soportado para el protocolo 'file'."},
        {"80007", "Fallo al abrir la conexi\u00f3n. No existe el punto final del recurso \"{0}\"."},
        {"80006", "No se puede crear la instancia de conexi\u00f3n. No se ha proporcionado el punto final del recurso. "}
    };
}
