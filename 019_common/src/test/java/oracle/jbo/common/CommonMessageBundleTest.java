package oracle.jbo.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import org.junit.jupiter.api.Test;

class CommonMessageBundleTest {
    @Test
    void italianTextByFiveDigitKey() {
        ResourceBundle b = ResourceBundle.getBundle("oracle.jbo.common.CommonMessageBundle", Locale.ITALIAN);
        assertEquals("Piattaforma di distribuzione", b.getString("02300"));
        // the key is the zero-padded string; the base holds no text of its own
        assertThrows(MissingResourceException.class, () -> b.getString("2300"));
    }
}
