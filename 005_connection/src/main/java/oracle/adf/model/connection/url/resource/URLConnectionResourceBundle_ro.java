/*
 * Supplies the Romanian texts for connection error codes 80000 to 80008 as a ListResourceBundle,
 * so ResourceBundle.getBundle can pick this class by its locale suffix and answer lookups by code
 * string.
 */
package oracle.adf.model.connection.url.resource;

import java.util.ListResourceBundle;

public class URLConnectionResourceBundle_ro extends ListResourceBundle
{
    /**
     * Each row is a code followed by its message. Row order does not matter because lookup goes by
     * key, and the trailing comma after the last row is legal Java.
     */
    static final Object[][] contents =
    {
        {
            "80005", "Metadate nevalide pentru conexiune. Crearea conexiunii a eşuat."
        },
        {
            "80004", "Eroare la iniţializarea furnizorului pentru autentificare \"{0}\"."
        },
        {
            "80003", "Operaţie nevalidă. Conexiunea a fost deja eliberată în centralizator. "
        },
        {
            "80002", "Eroare la crearea descrierii conexiunii."
        },
        { 
            "80001", "Conexiunea nu este deschisă."
        },
        {
            "80000", "Conexiunea este deja deschisă. "
        },
        {
            "80008", "Proxy-ul nu este acceptat pentru protocolul 'file' (fişier)."
        },
        { 
            "80007", "Eşec la deschiderea conexiunii. Punctul final al resursei, \"{0}\", nu există."
        },
        {
            "80006", "Nu se poate crea instanţa conexiunii. Punctul final al resursei nu a fost furnizat. "
        },

    };

    public URLConnectionResourceBundle_ro()
    {
        super();
    }

    public Object[][] getContents()
    {
        return contents;
    }

}
