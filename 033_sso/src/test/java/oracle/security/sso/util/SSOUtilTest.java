/*
 * Checks SSOUtil's DES token encryption, MD5 hashing and UTC date format. Encryption is tested by
 * a round trip under the fixed key and masks, and by failing to round trip when one mask or the
 * key differs. encryptDES is also compared with the JDK's own DES cipher.
 */
package oracle.security.sso.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SSOUtilTest
{
    private static final String KEY = "DACE1949D6C4ADE4";

    @Test
    void desTokensRoundTripUnderKeyAndMasks() throws Exception
    {
        String text = "salt~alice~0.5~10.0.0.1~42~https://app.example/x@@";
        String enc = SSOUtil.encrypt(text, KEY, "PREMASK1", "POSTMASK");
        // Output is upper-case hex whose length is a multiple of 16 digits, that is, whole 8-byte
        // blocks.
        assertTrue(enc.matches("[0-9A-F]+"), enc);
        assertEquals(0, enc.length() % 16);
        assertEquals(text, SSOUtil.decrypt(enc, KEY, "PREMASK1", "POSTMASK"));
        assertNotEquals(text, SSOUtil.decrypt(enc, KEY, "PREMASK2", "POSTMASK"));
        assertNotEquals(text, SSOUtil.decrypt(enc, "0123456789ABCDEF", "PREMASK1", "POSTMASK"));
    }

    @Test
    void desCbcUnderAZeroIvMatchesTheStandardCipher() throws Exception
    {
        byte[] key = SSOUtil.hexToRaw(KEY);
        // Keeps the first 16 bytes, two DES blocks, since NoPadding accepts only whole blocks.
        byte[] text = "8 bytes!and 8 more".substring(0, 16).getBytes("UTF-8");
        javax.crypto.Cipher jdk = javax.crypto.Cipher.getInstance("DES/CBC/NoPadding");
        // An all-zero 8-byte IV, so encryptDES must equal plain DES/CBC under that IV.
        jdk.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "DES"),
                 new javax.crypto.spec.IvParameterSpec(new byte[8]));
        assertEquals(SSOUtil.rawToHex(jdk.doFinal(text)), SSOUtil.rawToHex(SSOUtil.encryptDES(text, key)));
    }

    @Test
    void hashStringIsTheUpperCaseMd5OfTheUtf8Text() throws Exception
    {
        assertEquals("900150983CD24FB0D6963F7D28E17F72", SSOUtil.hashString("abc"));
        assertEquals("D41D8CD98F00B204E9800998ECF8427E", SSOUtil.hashString(""));
        // Non-ASCII input still gives 32 hex digits, the 16-byte digest written out.
        assertEquals(32, SSOUtil.hashString("é~ü").length());
    }

    @Test
    void utcDateStringsWriteMidnightAsHourZero()
    {
        // The epoch reads as yyyyMMddHHmmss with hour 00.
        assertEquals("19700101000000", SSOUtil.getUtcDateString(new java.util.Date(0)));
    }
}
