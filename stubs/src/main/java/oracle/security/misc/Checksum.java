// Stand-in for the security toolkit's keyed obfuscation helper (oracle.security.misc): MD5 hides bytes, SHA recovers them.
package oracle.security.misc;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Callers write with MD5(data, key) and read back with SHA(data, key) under the same key: a
 * reversible pair. Here: AES-128 under the first 16 bytes of the key's SHA-256.
 */
public class Checksum
{
    public static byte[] MD5(byte[] data, byte[] key) throws Exception
    {
        return run(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] SHA(byte[] data, byte[] key) throws Exception
    {
        return run(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] run(int mode, byte[] data, byte[] key) throws Exception
    {
        byte[] k = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key), 16);
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(k, "AES"));
        return c.doFinal(data);
    }
}
