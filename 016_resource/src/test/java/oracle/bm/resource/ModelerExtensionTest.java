/*
 * Checks EXTENSION_NAME in ModelerExtension: the Japanese bundle gives its own translated value,
 * and the root bundle gives Modelers.
 */
package oracle.bm.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;
import java.util.ResourceBundle;
import org.junit.jupiter.api.Test;

class ModelerExtensionTest {
    @Test
    void japaneseAndBaseNames() {
        assertEquals("\u30E2\u30C7\u30E9\u30FC",
            ResourceBundle.getBundle("oracle.bm.resource.ModelerExtension", Locale.JAPANESE).getString("EXTENSION_NAME"));
        assertEquals("Modelers",
            ResourceBundle.getBundle("oracle.bm.resource.ModelerExtension", Locale.ROOT).getString("EXTENSION_NAME"));
    }
}
