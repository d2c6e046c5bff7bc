/*
 * Czech message table, which ResourceBundle selects for locales whose language is "cs". It carries
 * the same nine keys as the base table.
 */
package oracle.adf.model.connection.url.resource;

import java.util.ListResourceBundle;

public class URLConnectionResourceBundle_cs extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each entry must keep its base key and its "{0}" placeholder so that the same lookup and
     * argument work in every locale; any key left out here would be taken from the base table.
     */
    static final Object[][] contents = {
        {"80005", "Neplatn\u00e1 metadata p\u0159ipojen\u00ed. Vytvo\u0159en\u00ed p\u0159ipojen\u00ed selhalo."},
        {"80004", "Chyba p\u0159i inicializaci poskytovatele ov\u011b\u0159ov\u00e1n\u00ed \"{0}\"."},
        {"80003", "Neplatn\u00e1 operace. P\u0159ipojen\u00ed ji\u017e bylo uvoln\u011bno do fondu. "},
        {"80002", "Chyba p\u0159i vytv\u00e1\u0159en\u00ed popisu p\u0159ipojen\u00ed."},
        {"80001", "P\u0159ipojen\u00ed nebylo otev\u0159eno."},
        {"80000", "P\u0159ipojen\u00ed je ji\u017e otev\u0159eno. "},
        {"80008", "Proxy server nen\u00ed podporov\u00e1n pro souborov\u00fd protokol."},
        {"80007", "Otev\u0159en\u00ed p\u0159ipojen\u00ed selhalo. Koncov\u00fd bod zdroje \"{0}\" neexistuje."},
        {"80006", "Nelze vytvo\u0159it instanci p\u0159ipojen\u00ed. Nebyl poskytnut koncov\u00fd bod zdroje. "}
    };
}
