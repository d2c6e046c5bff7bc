/*
 * Builds and reads string tokens for single sign-on. A plaintext is either kept as hex and bound
 * to a random nonce by an HMAC-SHA1 ("4D" tokens), or also encrypted with AES in CBC mode under a
 * fresh random IV ("4E" tokens); either way the whole string is Base64 encoded. ssoCreateToken
 * picks the builder by type, and ssoParseToken splits a decoded token on "~", decrypts if needed
 * and returns the plaintext only when the recomputed MAC matches. Keys travel as hex strings that
 * hexToRaw turns into bytes, and binary results go back out through rawToHex. A server-wide hex
 * key, stored once by initServerCryptoObjects, replaces any null or empty key passed to the create
 * and parse entry points.
 */
package oracle.security.sso.crypto;

import java.security.AlgorithmParameters;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import oracle.ldap.util.Base64;
import oracle.security.sso.server.util.SSODebug;

/**
 * Every member is static; the only shared state is the server key and its set-once flag below.
 */
public class CryptoUtil {
  
  private static final String CLASS_NAME = "CryptoUtil: ";
  
  /**
   * Hex key used by ssoCreateToken and ssoParseToken when the caller gives none; it stays null
   * until initServerCryptoObjects runs, and with a null key ssoCreateToken gets null back from
   * either builder.
   */
  private static String m_ssoServerSecretKey = null;
  
  /**
   * Flips to true on the first initServerCryptoObjects call so the stored key cannot be replaced
   * afterwards.
   */
  private static boolean m_enc_init = false;
  
  /**
   * Only the first call stores its key; later calls with another key change nothing. The value is
   * not checked as hex here, so a bad key shows up only when hexToRaw parses it.
   */
  public static void initServerCryptoObjects(String secretKey) throws Exception {
    
    if (!m_enc_init) {
      m_ssoServerSecretKey = secretKey;
      m_enc_init =true;
    }
     
  }
  
  /**
   * Returns a new array with the same length and bytes, so bitXor never writes into the caller's
   * arrays.
   */
  static byte[] copyOf(byte buf[]) {
                
                        byte[] result = new byte[buf.length];
                        
                        int i = 0;
                
                        for (i = 0; i < buf.length; i++)
                                result[i] = buf[i];
                
                        return result;
     }

    /**
     * Each byte becomes two characters from CryptoConst.HEX_CHARS, high nibble first, so the
     * output is twice the input length and an empty array gives "".
     */
    public static String rawToHex(byte buf[])
    {
        StringBuffer result = new StringBuffer();
        for(int i = 0; i < buf.length; i++)
        {
            // Masking with 240 (0xF0) before shifting stops sign extension: byte -1 is 0xFF, and
            // (0xFF & 240) >> 4 is 15, while -1 >> 4 would stay -1 and index outside the table.
            result.append(CryptoConst.HEX_CHARS[(buf[i] & 240) >> 4]);
            result.append(CryptoConst.HEX_CHARS[buf[i] & 15]);
        }

        return result.toString();
    }

    /**
     * Reverses rawToHex. An odd-length string gets a leading "0", so "abc" becomes "0abc" and
     * yields bytes 0x0a and 0xbc. A pair that Integer.parseInt cannot read in base 16 throws
     * NumberFormatException, which callers pass on as the declared Exception.
     */
    public static byte[] hexToRaw(String data)
        throws Exception
    {
        if(data.length() % 2 == 1)
            data = (new StringBuffer()).append("0").append(data).toString();
        String data_lc = data.toLowerCase();
        byte result[] = new byte[data_lc.length() / 2];
        int count = 0;
        for(int i = 0; i < data_lc.length(); i += 2)
        {
            String hex = data_lc.substring(i, i + 2);
            int value = Integer.parseInt(hex, 16);
            // Two hex digits give 0 to 255; the narrowing cast stores 255 as byte -1, which
            // rawToHex masks back to "ff"-valued nibbles.
            result[count++] = (byte)value;
        }

        return result;
    }

    /**
     * Same nibble split as rawToHex, but appends into a buffer the caller owns so toHexString can
     * put separators between bytes.
     */
    public static void byte2hex(byte b, StringBuffer buf)
    {
        int high = (b & 240) >> 4;
        int low = b & 15;
        buf.append(CryptoConst.HEX_CHARS[high]);
        buf.append(CryptoConst.HEX_CHARS[low]);
    }

    /**
     * Joins the byte pairs with ":" but adds none after the last byte, so three bytes give 8
     * characters (6 digits and 2 colons) and an empty array gives "".
     */
    public static String toHexString(byte block[])
    {
        StringBuffer buf = new StringBuffer();
        int len = block.length;
        for(int i = 0; i < len; i++)
        {
            byte2hex(block[i], buf);
            if(i < len - 1)
                buf.append(":");
        }

        return buf.toString();
    }

    /**
     * The result has the length of the longer input; positions up to the shorter length are XORed
     * and the rest are copied from the longer one. For {1,2,3} and {1} the result is {0,2,3}.
     * Equal lengths take the else branch, which does not change the output.
     */
    public static byte[] bitXor(byte binData1[], byte binData2[])
        throws Exception
    {
        byte smallerData[] = null;
        byte largerData[] = null;
        if(binData1.length > binData2.length)
        {
            largerData = copyOf(binData1);
            smallerData = copyOf(binData2);
        } else
        {
            largerData = copyOf(binData2);
            smallerData = copyOf(binData1);
        }
        byte result[] = copyOf(largerData);
        // Indexing both original arrays stays in range because i is below the shorter length.
        for(int i = 0; i < smallerData.length; i++)
            result[i] = (byte)(binData1[i] ^ binData2[i]);

        return result;
    }

    /**
     * Turns a hex key into a SecretKey for the named algorithm, or null for a null key or
     * algorithm. DESKeySpec and DESedeKeySpec use the first 8 and 24 bytes and throw
     * InvalidKeyException if there are fewer; AES wraps the bytes as they are, so its length is
     * checked only when a Cipher is initialised.
     */
    private static SecretKey ssoGenSecretKey(String key, String algorithm)
        throws Exception
    {
        byte bkey[] = null;
        SecretKey cryptKey = null;
        if(key == null || algorithm == null)
            return null;
        bkey = hexToRaw(key);
        if(algorithm.equals("DES"))
        {
            SecretKeyFactory skf = SecretKeyFactory.getInstance(algorithm);
            cryptKey = skf.generateSecret(new DESKeySpec(bkey));
        } else
        if(algorithm.equals("AES"))
            cryptKey = new SecretKeySpec(bkey, algorithm);
        else
        if(algorithm.equals("DESede"))
        {
            SecretKeyFactory skf = SecretKeyFactory.getInstance(algorithm);
            cryptKey = skf.generateSecret(new DESedeKeySpec(bkey));
        } else
        {
            // Any other name goes to a SecretKeyFactory of that name, whose getInstance throws
            // NoSuchAlgorithmException if no provider offers it.
            SecretKeyFactory skf = SecretKeyFactory.getInstance(algorithm);
            SecretKeySpec secretKeySpec = new SecretKeySpec(bkey, algorithm);
            cryptKey = skf.generateSecret(secretKeySpec);
        }
        return cryptKey;
    }

    /**
     * Makes a 16-byte random key and returns it as 32 hex characters, the form the other methods
     * expect; logs and returns null if SHA1PRNG is not available. Doubled by expandKey, such a key
     * gives 32 AES key bytes.
     */
    public static String generateNewKey()
    {
        SecureRandom sr = null;
        try
        {
            sr = SecureRandom.getInstance("SHA1PRNG");
        }
        catch(Exception e)
        {
            SSODebug.print(SSODebug.ERROR, (new StringBuffer()).append("CryptoUtil: ").append("Unable to initialize secure random number generator.").toString());
            return null;
        }
        byte key[] = new byte[16];
        sr.nextBytes(key);
        return rawToHex(key);
    }

    /**
     * Encrypts the UTF-8 bytes of data and returns the ciphertext as hex, or null if any argument
     * is null. algorithm names both the parameter and key type, while cipherInstance is the full
     * transformation such as "AES/CBC/PKCS5Padding"; the IV must suit that cipher, 16 bytes for
     * AES.
     */
    public static String ssoEncryptString(String data, String key, String algorithm, byte IV[], String cipherInstance)
        throws Exception
    {
        SecretKey cryptKey = null;
        String resultHex = null;
        Cipher c = null;
        AlgorithmParameters params = null;
        IvParameterSpec sspec = null;
        if(data == null || key == null || algorithm == null || cipherInstance == null || IV == null)
            return null;
        sspec = new IvParameterSpec(IV);
        // The IV reaches Cipher.init wrapped in AlgorithmParameters of the same algorithm.
        params = AlgorithmParameters.getInstance(algorithm);
        params.init(sspec);
        cryptKey = ssoGenSecretKey(key, algorithm);
        byte buffer[] = data.getBytes("UTF-8");
        c = Cipher.getInstance(cipherInstance);
        // 1 is Cipher.ENCRYPT_MODE.
        c.init(1, cryptKey, params);
        byte ciphertext[] = c.doFinal(buffer);
        resultHex = rawToHex(ciphertext);
        return resultHex;
    }

    /**
     * Mirror of ssoEncryptString: the hex is decoded, decrypted with the same key, IV and
     * transformation, and read back as UTF-8. A wrong key or altered data under a padded
     * transformation usually fails in doFinal with BadPaddingException, which ssoParseToken
     * catches.
     */
    public static String ssoDecryptString(String ciphertext_hex, String key, String algorithm, byte IV[], String cipherInstance)
        throws Exception
    {
        SecretKey cryptKey = null;
        Cipher c = null;
        AlgorithmParameters params = null;
        IvParameterSpec sspec = null;
        if(ciphertext_hex == null || key == null || algorithm == null || cipherInstance == null || IV == null)
            return null;
        sspec = new IvParameterSpec(IV);
        params = AlgorithmParameters.getInstance(algorithm);
        params.init(sspec);
        cryptKey = ssoGenSecretKey(key, algorithm);
        byte ciphertext_bin[] = hexToRaw(ciphertext_hex);
        c = Cipher.getInstance(cipherInstance);
        // 2 is Cipher.DECRYPT_MODE.
        c.init(2, cryptKey, params);
        byte plaintext_bin[] = c.doFinal(ciphertext_bin);
        return new String(plaintext_bin, "UTF-8");
    }

    /**
     * Keys the MAC with the raw bytes of the hex key, hashes the UTF-8 bytes of ptext and returns
     * the tag as hex; HmacSHA1 gives 20 bytes, so 40 characters. Any null argument gives null.
     */
    public static String ssoGenerateMac(String ptext, String key, String algorithm)
        throws Exception
    {
        SecretKeySpec cryptKey = null;
        Mac m = null;
        if(ptext == null || key == null || algorithm == null)
            return null;
        byte bkey[] = hexToRaw(key);
        cryptKey = new SecretKeySpec(bkey, algorithm);
        byte ptextb[] = ptext.getBytes("UTF-8");
        m = Mac.getInstance(algorithm);
        m.init(cryptKey);
        byte mac_bytes[] = m.doFinal(ptextb);
        return rawToHex(mac_bytes);
    }

    /**
     * Recomputes the tag as ssoGenerateMac does and compares the two hex strings byte for byte
     * with MessageDigest.isEqual. Because text is compared, the given mac must use the same
     * character case as rawToHex output; a null argument gives false, not an exception.
     */
    public static boolean ssoVerifyMac(String ptext, String key, String algorithm, String mac)
        throws Exception
    {
        SecretKeySpec cryptKey = null;
        String returnStr = null;
        Mac m = null;
        if(ptext == null || key == null || algorithm == null || mac == null)
            return false;
        byte bkey[] = hexToRaw(key);
        cryptKey = new SecretKeySpec(bkey, algorithm);
        byte ptextb[] = ptext.getBytes("UTF-8");
        m = Mac.getInstance(algorithm);
        m.init(cryptKey);
        returnStr = rawToHex(m.doFinal(ptextb));
        if(returnStr == null || !MessageDigest.isEqual(returnStr.getBytes("UTF-8"), mac.getBytes("UTF-8")))
            return false;
        else
            return true;
    }

    /**
     * Returns len random bytes as 2*len hex characters for len from 1 to 15, null otherwise. The
     * token builders pass 10, which is why ssoParseToken requires a 20-character nonce.
     */
    private static String generateNonce(int len)
        throws Exception
    {
        SecureRandom sr = null;
        if(len <= 0 || len >= 16)
            return null;
        sr = SecureRandom.getInstance("SHA1PRNG");
        byte randomBits[] = new byte[len];
        sr.nextBytes(randomBits);
        return rawToHex(randomBits);
    }

    private static String generateNonce(int min_len, int max_len)
        throws Exception
    {
        SecureRandom sr = null;
        int len = 0;
        if(min_len <= 0 || max_len >= 16)
            return null;
        sr = SecureRandom.getInstance("SHA1PRNG");
        len = min_len + sr.nextInt(max_len - min_len);
        byte randomBits[] = new byte[len];
        sr.nextBytes(randomBits);
        return rawToHex(randomBits);
    }

    // AES keys are the hex key doubled, DESede keys the hex key tripled
    private static String expandKey(String key, String algorithm)
        throws Exception
    {
        String returnStr = null;
        if(key == null || key.equals("") || algorithm == null || algorithm.equals(""))
            return null;
        if(algorithm.equals("AES"))
            returnStr = (new StringBuffer()).append(key).append(key).toString();
        else
        if(algorithm.equals("DESede"))
            returnStr = (new StringBuffer()).append(key).append(key).append(key).toString();
        // Any algorithm other than AES or DESede leaves the result null. A 32-character key from
        // generateNewKey becomes 64 characters for AES, i.e. 32 key bytes.
        return returnStr;
    }

    // Keys shorter than len_bits are returned unchanged; the padded value is never used
    private static String expandKey(String key, int len_bits)
        throws Exception
    {
        String returnStr = null;
        String tempStr = null;
        int i = 0;
        if(key == null || key.equals(""))
            return null;
        int key_len = key.length();
        if(key_len * 8 == len_bits)
            returnStr = key;
        else
        if(key_len * 8 > len_bits)
        {
            returnStr = key.substring(0, (int)Math.ceil(len_bits / 8));
        } else
        {
            if(key_len * 8 < len_bits)
            {
                int padding_len = (int)Math.ceil(len_bits / 8) - key_len;
                int multiples = 0;
                tempStr = key;
                if(padding_len == key_len)
                    tempStr = (new StringBuffer()).append(key).append(key).toString();
                else
                if(padding_len < key_len)
                    tempStr = (new StringBuffer()).append(key).append(key.substring(0, padding_len)).toString();
                else
                for(multiples = Math.abs(padding_len / key_len); multiples > 0; multiples--)
                    tempStr = (new StringBuffer()).append(tempStr).append(key).toString();

                multiples = (int)Math.ceil(padding_len / key_len);
                i = 0;
                while(i < multiples) 
                    i++;
            }
            returnStr = key;
        }
        return returnStr;
    }

    /**
     * Returns random bytes only for 8 or 16, the DES and AES block sizes, and null for any other
     * length; the privacy token asks for 16.
     */
    private static byte[] generateRandomIV(int len)
        throws Exception
    {
        SecureRandom sr = null;
        if(len != 8 && len != 16)
            return null;
        sr = SecureRandom.getInstance("SHA1PRNG");
        byte byteIV[] = new byte[len];
        sr.nextBytes(byteIV);
        return byteIV;
    }

    // Token layout: "4D" + nonce + "~" + MAC + "~" + hex plaintext, Base64 encoded
    public static String ssoCreateIntegrityToken(String plaintext, String key)
        throws Exception
    {
        String hex_plaintext = null;
        String nonce = null;
        String mac = null;
        String return_token = null;
        String base64_token = null;
        Base64 b64 = null;
        if(plaintext == null || key == null)
            return null;
        // Debug output masks the key but prints the plaintext, nonce and MAC.
        if(SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoCreateIntegrityToken: Secret Key: ").append("********").toString());
        byte encodedPT[] = plaintext.getBytes("UTF-8");
        hex_plaintext = rawToHex(encodedPT);
        if(SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoCreateIntegrityToken: Generated HEX pt: ").append(hex_plaintext).toString());
        nonce = generateNonce(10);
        if(SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoCreateIntegrityToken: Generated nonce: ").append(nonce).toString());
        // The MAC covers the nonce followed by the hex plaintext, so the same text gets a
        // different tag per token, and ssoParseToken must rebuild exactly this concatenation to
        // verify it.
        mac = ssoGenerateMac((new StringBuffer()).append(nonce).append(hex_plaintext).toString(), key, "HmacSHA1");
        if(SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoCreateIntegrityToken: Generated MAC: ").append(mac).toString());
        // The nonce follows the two-character type prefix with no separator; the parser strips
        // those two characters and then splits on "~".
        return_token = (new StringBuffer()).append("4D").append(nonce).append("~").append(mac).append("~").append(hex_plaintext).toString();
        if(SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoCreateIntegrityToken: PT Token String: ").append(return_token).toString());
        b64 = new Base64();
        base64_token = new String(b64.encode(return_token));
        if(SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoCreateIntegrityToken: Base64 Token String: ").append(base64_token).toString());
        return base64_token;
    }

    // Token layout: "4E" + nonce + "~" + MAC + "~" + IV + "~" + AES ciphertext, Base64 encoded
    public static String ssoCreatePrivacyToken(String plaintext, String key)
        throws Exception
    {
        String hex_plaintext = null;
        String nonce = null;
        String hex_IV = null;
        String hex_mac = null;
        String hex_ciphertext = null;
        String ciphersecretKey = null;
        byte rawIV[] = null;
        String return_token = null;
        String base64_token = null;
        Base64 b64 = null;
        if(plaintext == null || key == null)
            return null;
        if(SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoCreatePrivacyToken: Secret Key: ").append("********").toString());
        byte encodedPT[] = plaintext.getBytes("UTF-8");
        hex_plaintext = rawToHex(encodedPT);
        if(SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoCreatePrivacyToken: Generated HEX pt: ").append(hex_plaintext).toString());
        // A new IV per token, carried in clear inside the token so the parser can decrypt with it.
        rawIV = generateRandomIV(16);
        hex_IV = rawToHex(rawIV);
        if(SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoCreatePrivacyToken: Generated IV: ").append(hex_IV).toString());
        nonce = generateNonce(10);
        if(SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoCreatePrivacyToken: Generated nonce: ").append(nonce).toString());
        // The MAC is taken over the nonce and the hex plaintext, not over the ciphertext, and with
        // the unexpanded key; the parser therefore decrypts first and verifies afterwards.
        hex_mac = ssoGenerateMac((new StringBuffer()).append(nonce).append(hex_plaintext).toString(), key, "HmacSHA1");
        if(SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoCreatePrivacyToken: Generated MAC: ").append(hex_mac).toString());
        // AES uses the doubled hex key while the MAC uses the original, so creation and parsing
        // must expand the key the same way.
        ciphersecretKey = expandKey(key, "AES");
        if(SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoCreatePrivacyToken: Generated Secret Key: ").append("********").toString());
        // The string itself is encrypted, not its hex form; ssoEncryptString does its own UTF-8
        // encoding.
        hex_ciphertext = ssoEncryptString(plaintext, ciphersecretKey, "AES", rawIV, "AES/CBC/PKCS5Padding");
        if(SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoCreatePrivacyToken: Generated Ciphertext: ").append(hex_ciphertext).toString());
        return_token = (new StringBuffer()).append("4E").append(nonce).append("~").append(hex_mac).append("~").append(hex_IV).append("~").append(hex_ciphertext).toString();
        if(SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoCreatePrivacyToken: Completed Token: ").append(return_token).toString());
        b64 = new Base64();
        base64_token = new String(b64.encode(return_token));
        return base64_token;
    }

    public static String ssoCreateToken(String plaintext, String key, String token_type)
        throws Exception
    {
        String secretKey = key;
        String tokenType = token_type;
        // Empty plaintext is rejected here, although the builders themselves would accept "".
        if(plaintext == null || plaintext.equals(""))
        {
            SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoCreateToken: Null plaintext received.").toString());
            return null;
        }
        // Falls back to the stored server key; before initServerCryptoObjects that key is null and
        // the chosen builder returns null.
        if(key == null || key.equals(""))
        {
            SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoCreateToken: Null key received. Using SSO server key.").toString());
            secretKey = m_ssoServerSecretKey;
        }
        // A missing type defaults to the integrity token.
        if(token_type == null || token_type.equals(""))
        {
            tokenType = "4D";
            SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoCreateToken: Null token type received. Using SSO_TOKEN_TYPE: ").append(tokenType).append(" .").toString());
        }
        if(tokenType.equals("4D"))
            return ssoCreateIntegrityToken(plaintext, secretKey);
        if(tokenType.equals("4E"))
            return ssoCreatePrivacyToken(plaintext, secretKey);
        else
        {
            // Any type other than the two prefixes is logged and gives null.
            SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoCreateToken: Invalid Token Type Selected: ").append(tokenType).append(" .").toString());
            return null;
        }
    }

    /**
     * Returns the plaintext, or null for an empty token, unknown prefix, wrong field count or
     * nonce length, padding failure or MAC mismatch. Other failures, such as a field that is not
     * hex, surface as exceptions.
     */
    public static String ssoParseToken(String token, String key)
        throws Exception
    {
        Base64 b64 = null;
        String secretKey = key;
        String plaintext = null;
        String hex_plaintext = null;
        String ciphersecretKey = null;
        byte rawIV[] = null;
        int index = 0;
        String nonce = null;
        String mac = null;
        String IV = null;
        String hex_ciphertext = null;
        if(token == null || token.equals(""))
        {
            if(SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoParseToken: Error. Invalid token value.").toString());
            return null;
        }
        if(key == null || key.equals(""))
        {
            secretKey = m_ssoServerSecretKey;
            if(SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoParseToken: Null key received. Using m_ssoServerSecretKey.").toString());
        }
        b64 = new Base64();
        // The decoded bytes are turned into a String with the platform default charset.
        String decodedbuf = new String(b64.decode(token));
        if(SSODebug.dbgMsg)
            SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoParseToken: B64 decoded token string: ").append(decodedbuf).toString());
        if(decodedbuf.startsWith("4E"))
        {
            String parts[] = null;
            // substring(2) drops the type prefix. String.split drops trailing empty strings, so a
            // token ending in "~" yields fewer parts and fails the count check; "4E" + nonce +
            // "~mac~iv~ct" yields four parts.
            parts = decodedbuf.substring(2).split("~");
            // Only the nonce length is checked here; the other fields are checked when they are
            // parsed as hex or verified.
            if(parts == null || parts.length != 4 || parts[0].length() != 20)
            {
                if(SSODebug.dbgMsg)
                    SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoParseToken: Error. Invalid format.").toString());
                return null;
            }
            nonce = parts[index];
            if(SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoParseToken: Nonce: ").append(nonce).toString());
            index++;
            mac = parts[index];
            if(SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoParseToken: Mac: ").append(mac).toString());
            index++;
            IV = parts[index];
            rawIV = hexToRaw(IV);
            if(SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoParseToken: IV: ").append(IV).toString());
            index++;
            hex_ciphertext = parts[index];
            if(SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoParseToken: Ciphertext: ").append(hex_ciphertext).toString());
            // Same doubled key that ssoCreatePrivacyToken used for encryption.
            ciphersecretKey = expandKey(secretKey, "AES");
            if(SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoParseToken: Cipher Key: ").append("********").toString());
            // A padding failure while decrypting is reported like a MAC failure and returns null;
            // other exceptions pass through.
            try
            {
                plaintext = ssoDecryptString(hex_ciphertext, ciphersecretKey, "AES", rawIV, "AES/CBC/PKCS5Padding");
            }
            catch(BadPaddingException e)
            {
                if(SSODebug.dbgMsg)
                    SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoParseToken: Unable to Verify MAC").toString());
                return null;
            }
            if(SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoParseToken: PlainText: ").append(plaintext).toString());
            // Rebuilds the hex of the decrypted text so the MAC input equals the nonce plus hex
            // plaintext used at creation.
            hex_plaintext = rawToHex(plaintext.getBytes("UTF-8"));
            if(SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoParseToken: HEX PlainText: ").append(hex_plaintext).toString());
            // Verification uses the original key, not the expanded cipher key.
            if(!ssoVerifyMac((new StringBuffer()).append(nonce).append(hex_plaintext).toString(), secretKey, "HmacSHA1", mac))
            {
                if(SSODebug.dbgMsg)
                    SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoParseToken: Unable to Verify MAC").toString());
                return null;
            }
        } else
        if(decodedbuf.startsWith("4D"))
        {
            String parts[] = null;
            parts = decodedbuf.substring(2).split("~");
            // Integrity tokens have three fields: nonce, MAC and hex plaintext.
            if(parts == null || parts.length != 3 || parts[0].length() != 20)
            {
                if(SSODebug.dbgMsg)
                    SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoParseToken: Error. Invalid format.").toString());
                return null;
            }
            nonce = parts[index];
            if(SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoParseToken: Nonce: ").append(nonce).toString());
            index++;
            mac = parts[index];
            if(SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoParseToken: Mac: ").append(mac).toString());
            index++;
            hex_plaintext = parts[index];
            if(SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoParseToken: PlainText: ").append(hex_plaintext).toString());
            // The MAC is checked before the hex text is decoded, so an altered token returns null
            // before hexToRaw runs on it.
            if(!ssoVerifyMac((new StringBuffer()).append(nonce).append(hex_plaintext).toString(), secretKey, "HmacSHA1", mac))
            {
                if(SSODebug.dbgMsg)
                    SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoParseToken: Unable to Verify MAC").toString());
                return null;
            }
            byte rawplaintext[] = hexToRaw(hex_plaintext);
            plaintext = new String(rawplaintext, "UTF-8");
            if(SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoParseToken: HEX PlainText: ").append(plaintext).toString());
        } else
        {
            // Any other prefix, including a decoded string shorter than two characters, returns
            // null.
            if(SSODebug.dbgMsg)
                SSODebug.print(SSODebug.DEBUG, (new StringBuffer()).append("CryptoUtil: ").append("ssoParseToken: Error. Invalid format.").toString());
            return null;
        }
        return plaintext;
    }

}
