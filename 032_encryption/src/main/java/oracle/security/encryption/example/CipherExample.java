/*
 * Shows the two kinds of cipher the package offers. The first is a random 24 byte triple DES key
 * in CBC with PKCS5 padding: the encrypting side picks the IV and the decrypting side is given it.
 * The second is a password with a random salt: both sides rebuild the same key from the password
 * and the same parameters.
 */
package oracle.security.encryption.example;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HexFormat;

import oracle.security.encryption.Cipher;
import oracle.security.encryption.DESedeSecretKey;
import oracle.security.encryption.IvParameterSpec;
import oracle.security.encryption.PBEKey;
import oracle.security.encryption.PBEParameterSpec;

/**
 * Encrypts a message (the first argument, or a built-in one) with a freshly generated triple DES
 * key and with a password, prints the ciphertexts and the decrypted text.
 */
public class CipherExample
{
  public static void main(String[] args) throws Exception
  {
    // All arguments joined by single spaces form the message; for example, hi and there give hi
    // there.
    String text = args.length > 0 ? String.join(" ", args) : "Meet me at the north gate at noon.";
    byte[] message = text.getBytes(StandardCharsets.UTF_8);
    HexFormat hex = HexFormat.of();
    SecureRandom random = new SecureRandom();

    byte[] keyBytes = new byte[24];
    random.nextBytes(keyBytes);
    DESedeSecretKey key = new DESedeSecretKey(keyBytes);
    Cipher encrypter = Cipher.getInstance("DESede/CBC/PKCS5Padding");
    encrypter.init(Cipher.ENCRYPT_MODE, key);
    byte[] encrypted = encrypter.doFinal(message);
    // init was given no IV, so the cipher made one, and the decrypter needs it or the CBC chain
    // cannot be undone.
    byte[] iv = encrypter.getIV();
    Cipher decrypter = Cipher.getInstance("DESede/CBC/PKCS5Padding");
    decrypter.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
    System.out.println("DESede key  " + hex.formatHex(key.getEncoded()));
    System.out.println("IV          " + hex.formatHex(iv));
    System.out.println("ciphertext  " + hex.formatHex(encrypted));
    System.out.println("decrypted   " + new String(decrypter.doFinal(encrypted), StandardCharsets.UTF_8));

    byte[] salt = new byte[8];
    random.nextBytes(salt);
    // Both sides must use this same salt and count, so the one spec object is passed to both inits
    // below.
    PBEParameterSpec spec = new PBEParameterSpec(salt, 12);
    Cipher sealer = Cipher.getInstance("PBEWithMD5AndDES");
    sealer.init(Cipher.ENCRYPT_MODE, new PBEKey("example password".toCharArray()), spec);
    byte[] sealed = sealer.doFinal(message);
    Cipher opener = Cipher.getInstance("PBEWithMD5AndDES");
    opener.init(Cipher.DECRYPT_MODE, new PBEKey("example password".toCharArray()), spec);
    System.out.println("PBE salt    " + hex.formatHex(salt));
    System.out.println("ciphertext  " + hex.formatHex(sealed));
    System.out.println("decrypted   " + new String(opener.doFinal(sealed), StandardCharsets.UTF_8));
  }
}
