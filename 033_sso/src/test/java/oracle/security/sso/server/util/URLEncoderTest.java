/*
 * Checks the project's own URLEncoder. encode(s) escapes everything but letters, digits and - _ .
 * *, writing spaces as '+' and é as its UTF-8 bytes. encode(s, false) keeps the URL's separators.
 */
package oracle.security.sso.server.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class URLEncoderTest
{
    @Test
    void encodesEverythingButLettersDigitsAndSafeMarks()
    {
        assertEquals("a+b%2Fc%3Fx%3D1%26y%3D%C3%A9-_.*", URLEncoder.encode("a b/c?x=1&y=é-_.*"));
    }

    @Test
    void leavesTheUrlStructureWhenNotAskedToEncodeAll()
    {
        assertEquals("https://h.example:8080/p?x=a+b&y=%C3%A9",
                     URLEncoder.encode("https://h.example:8080/p?x=a b&y=é", false));
    }
}
