/*
 * Spanish message table for the es_ES locale. ResourceBundle tries it before the plain Spanish
 * table and the base table. Its texts match the plain Spanish table entry for entry.
 */
package oracle.adf.model.connection.url.resource;

import java.util.ListResourceBundle;

public class URLConnectionResourceBundle_es_ES extends ListResourceBundle {

    /**
     * Returns an array of this Resource Bundle contents.
     * @return Object[][]
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Because this table is more specific than the plain Spanish one, a change made only there
     * will not reach es_ES locales; both tables must be edited together.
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
