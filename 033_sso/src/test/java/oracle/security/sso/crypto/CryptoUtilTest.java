/*
 * Checks CryptoUtil's token functions under a fixed hex key: round trips for both token kinds, key
 * generation, and that altered, mis-keyed, mis-shaped or empty input is refused by a null result
 * rather than an exception.
 */
package oracle.security.sso.crypto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.Test;

class CryptoUtilTest
{
    private static final String KEY = "DACE1949D6C4ADE4";

    /**
     * ISO-8859-1 maps each byte to one char and back, so decoded and encoded let a test edit a
     * token's raw bytes as characters without loss.
     */
    private static String decoded(String token)
    {
        return new String(Base64.getDecoder().decode(token), StandardCharsets.ISO_8859_1);
    }

    private static String encoded(String body)
    {
        return Base64.getEncoder().encodeToString(body.getBytes(StandardCharsets.ISO_8859_1));
    }

    @Test
    void privacyAndIntegrityTokensAreCreatedAndParsedBack() throws Exception
    {
        String text = "salt~USER~0.5~10.0.0.1~st~https://app.example/a?b=c";
        String privacy = CryptoUtil.ssoCreateToken(text, KEY, "4E");
        String integrity = CryptoUtil.ssoCreateToken(text, KEY, "4D");
        assertEquals(text, CryptoUtil.ssoParseToken(privacy, KEY));
        assertEquals(text, CryptoUtil.ssoParseToken(integrity, KEY));
        // the privacy token hides the text, the integrity token carries it as hex
        assertEquals(-1, decoded(privacy).indexOf(CryptoUtil.rawToHex(text.getBytes(StandardCharsets.UTF_8))));
        assertNotEquals(-1, decoded(integrity).indexOf(CryptoUtil.rawToHex(text.getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    void aNewKeyHas128RandomBitsAndCarriesPrivacyTokens() throws Exception
    {
        String key = CryptoUtil.generateNewKey();
        // 32 hex digits are 16 bytes, the 128 bits the test name states.
        assertEquals(32, key.length());
        assertEquals("USER=alice", CryptoUtil.ssoParseToken(CryptoUtil.ssoCreatePrivacyToken("USER=alice", key), key));
    }

    @Test
    void aTamperedTokenIsRefused() throws Exception
    {
        String integrity = decoded(CryptoUtil.ssoCreateIntegrityToken("USER=alice", KEY));
        // change the hex text "alice" to "alicf": the MAC no longer fits
        String forged = integrity.substring(0, integrity.length() - 1)
                        + (integrity.endsWith("5") ? "6" : "5");
        // The integrity body ends in the hex of the text, so its last digit is the 5 of e's code
        // 0x65; a 6 there gives 0x66, an f.
        assertNull(CryptoUtil.ssoParseToken(encoded(forged), KEY));

        String privacy = decoded(CryptoUtil.ssoCreatePrivacyToken("USER=alice", KEY));
        char last = privacy.charAt(privacy.length() - 1);
        // The last character switches between 0 and 1 whatever it was, so the token always differs
        // in its final byte.
        String flipped = privacy.substring(0, privacy.length() - 1) + (last == '0' ? '1' : '0');
        assertNull(CryptoUtil.ssoParseToken(encoded(flipped), KEY));
    }

    @Test
    void aTokenUnderAnotherKeyOrOfAnotherShapeIsRefused() throws Exception
    {
        String token = CryptoUtil.ssoCreateIntegrityToken("USER=alice", KEY);
        assertNull(CryptoUtil.ssoParseToken(token, "0123456789ABCDEF"));
        // Valid Base64 with too few ~-separated fields, then with a prefix the parser does not
        // accept: both must yield null.
        assertNull(CryptoUtil.ssoParseToken(encoded("4Dnonce~mac"), KEY));
        assertNull(CryptoUtil.ssoParseToken(encoded("5Fnonce~mac~text"), KEY));
        // Creating refuses an unrecognised kind code and empty text by returning null.
        assertNull(CryptoUtil.ssoCreateToken("text", KEY, "4X"));
        assertNull(CryptoUtil.ssoCreateToken("", KEY, "4E"));
    }
}
