/*
 * Checks that the security messages bundle loads for the Romanian locale and that key 80100 gives
 * the text "Invalid user.".
 */
package oracle.adf.share.security.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;
import java.util.ResourceBundle;
import org.junit.jupiter.api.Test;

class ADFSecurityMessagesTest {
    @Test
    void romanianBundleLoadsForItsLocale() {
        ResourceBundle b = ResourceBundle.getBundle("oracle.adf.share.security.resource.ADFSecurityMessages",
                                                    new Locale("ro"));
        assertEquals("Invalid user.", b.getString("80100"));
    }
}
