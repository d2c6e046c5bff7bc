/*
 * Loads the IMCStr bundle for German and checks that a translated key comes from the German
 * bundle, while a key that only the base bundle defines still resolves through ResourceBundle's
 * parent chain.
 */
package oracle.ldap.imconfig.mesg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;
import java.util.ResourceBundle;
import org.junit.jupiter.api.Test;

class IMCStrTest {
    @Test
    void germanTextAndFallbackToBase() {
        ResourceBundle b = ResourceBundle.getBundle("oracle.ldap.imconfig.mesg.IMCStr", Locale.GERMAN);
        assertEquals("Willkommen", b.getString("IMC_WELCOME_TITLE"));
        // the German bundle lacks this key: the base bundle answers
        assertTrue(b.getString("IMC_PUSADDNODE_F2").contains("Updateable LDAP replication failed"));
    }
}
