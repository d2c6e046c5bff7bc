/*
 * Checks that message ids 224 and 227 have different English texts, and that the Japanese bundle
 * also gives the two ids different texts.
 */
package oracle.toplink.tsceditor.exception.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

/**
 * Each exception id has its own message, in English and in Japanese.
 */
class ExceptionListResourceBundleTest {

    @Test
    void theDocumentTypeMessageAndTheReadOnlyDocumentMessageHaveTheirOwnIds() {
        ExceptionListResourceBundle bundle = new ExceptionListResourceBundle();
        // The doubled quotes are the MessageFormat escape for one literal quote, here around the
        // {0} argument.
        assertEquals("The document ''{0}'' cannot be modified...", bundle.getString("224"));
        assertEquals("The document type is either not specified in the file or the application does not have an XML reader for this type of document.",
                     bundle.getString("227"));

        ExceptionListResourceBundle_ja ja = new ExceptionListResourceBundle_ja();
        assertNotEquals(ja.getString("224"), ja.getString("227"));
    }
}
