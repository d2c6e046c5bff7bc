/*
 * Provides Swedish messages for connection error codes 80000 to 80008; ResourceBundle.getBundle
 * loads this class for Swedish locales, and getString returns the text stored under a code such as
 * "80001".
 */
package oracle.adf.model.connection.url.resource;

import java.util.ListResourceBundle;

public class URLConnectionResourceBundle_sv extends ListResourceBundle
{
    /**
     * If two rows shared a key, the later row would replace the earlier one in the lookup map, so
     * each code appears once; 80004 and 80007 expect one {0} argument.
     */
    static final Object[][] contents =
    {
        {
            "80005", "Ogiltiga anslutningsmetadata. Det gick inte att skapa anslutningen."
        },
        {
            "80004", "Fel vid initiering av autentiseringsleverantören \"{0}\"."
        },
        {
            "80003", "Ogiltig åtgärd. Anslutningen har redan släppts till poolen. "
        },
        {
            "80002", "Fel när anslutningsbeskrivning skulle skapas."
        },
        { 
            "80001", "Anslutningen är inte öppen."
        },
        {
            "80000", "Anslutningen är redan öppen. "
        },
        {
            "80008", "Proxy stöds inte för filprotokoll."
        },
        { 
            "80007", "Det gick inte att upprätta anslutning. Resursslutpunkten \"{0}\" existerar inte."
        },
        {
            "80006", "Kan inte skapa anslutningsinstansen. Ingen resursslutpunkt har erhållits. "
        },
    };

    public URLConnectionResourceBundle_sv()
    {
        super();
    }

    public Object[][] getContents()
    {
        return contents;
    }

}
