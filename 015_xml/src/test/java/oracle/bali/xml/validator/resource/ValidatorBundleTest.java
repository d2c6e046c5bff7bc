/*
 * Loads the French, Italian and root variants of ValidatorBundle and checks ERROR_TOO_FEW.
 * MessageFormat treats a single quote as a quoting mark. So formatting the translated texts with
 * "a" and 2 must still give a literal apostrophe and both arguments filled in. The root text is
 * checked raw, with its {0} and {1} placeholders left as they are.
 */
package oracle.bali.xml.validator.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import org.junit.jupiter.api.Test;

class ValidatorBundleTest {
    @Test
    void frenchTextFormatsItsArguments() {
        ResourceBundle b = ResourceBundle.getBundle("oracle.bali.xml.validator.resource.ValidatorBundle", Locale.FRENCH);
        assertEquals("L'\u00E9l\u00E9ment a doit figurer dans le parent au moins 2 fois",
                     MessageFormat.format(b.getString("ERROR_TOO_FEW"), "a", 2));
        ResourceBundle base = ResourceBundle.getBundle("oracle.bali.xml.validator.resource.ValidatorBundle", Locale.ROOT);
        assertEquals("Element {0} must occur in parent at least {1} times", base.getString("ERROR_TOO_FEW"));
    }

    @Test
    void italianTextKeepsItsApostrophesAndFormatsItsArguments() {
        ResourceBundle b = ResourceBundle.getBundle("oracle.bali.xml.validator.resource.ValidatorBundle", Locale.ITALIAN);
        assertEquals("L'elemento a deve essere presente nel padre almeno 2 volte",
                     MessageFormat.format(b.getString("ERROR_TOO_FEW"), "a", 2));
    }
}
