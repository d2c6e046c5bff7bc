/*
 * Generates one random DES, triple-DES, AES and HmacSHA1 key through the standard JCA KeyGenerator
 * and prints each key's encoding format, its bit length and its bytes as hex from
 * CryptoUtil.rawToHex. The program runs in two phases: every key is generated first, and only then
 * is each one inspected and printed. Any exception in either phase prints its message and ends the
 * process with status 1.
 */
package oracle.security.sso.crypto;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class KeyGen {

    /**
     * Takes no arguments; args is ignored. A fresh key is drawn on every run, so the printed hex
     * differs each time.
     */
    public static void main(String args[]) {
        SecretKey desKey = null;
        SecretKey desedeKey = null;
        SecretKey aesKey = null;
        SecretKey hmacSHA1Key = null;
        KeyGenerator desKeyGenerator = null;
        KeyGenerator desedeKeyGenerator = null;
        KeyGenerator aesKeyGenerator = null;
        KeyGenerator hmacSHA1KeyGenerator = null;

        // All four generators run in one try block. Any unavailable algorithm or rejected size
        // exits here, before anything is printed.
        try {
            desKeyGenerator = KeyGenerator.getInstance("DES");
            // The init value is the key size in bits that each generator is asked for. The printed
            // length is measured separately from the encoded bytes.
            desKeyGenerator.init(56);
            desKey = desKeyGenerator.generateKey();

            desedeKeyGenerator = KeyGenerator.getInstance("DESede");
            desedeKeyGenerator.init(168);
            desedeKey = desedeKeyGenerator.generateKey();

            aesKeyGenerator = KeyGenerator.getInstance("AES");
            aesKeyGenerator.init(128);
            aesKey = aesKeyGenerator.generateKey();

            hmacSHA1KeyGenerator = KeyGenerator.getInstance("HmacSHA1");
            hmacSHA1KeyGenerator.init(64);
            hmacSHA1Key = hmacSHA1KeyGenerator.generateKey();
        } catch (Exception e) {
            System.out.println("Caught an exception: " + e.getMessage());
            System.exit(1);
        }

        // The first block either set all four keys or exited, so each key is non-null by the time
        // this block reads it.
        try {
            byte[] desKeyData = desKey.getEncoded();
            String desKeyFormat = desKey.getFormat();
            String desKeyHexString = null;

            System.out.println("Des Key format: " + desKeyFormat);
            // The bit length is the encoded byte count times 8. A DES key encodes as 8 bytes
            // including parity bits, so the 56 requested bits print as 64.
            System.out.println("Des Key length in bits: " + (8 * desKeyData.length));
            desKeyHexString = oracle.security.sso.crypto.CryptoUtil.rawToHex(desKeyData);
            System.out.println("Des Key Generated:\n" + desKeyHexString + "\n");

            byte[] desedeKeyData = desedeKey.getEncoded();
            String desedeKeyFormat = desedeKey.getFormat();
            String desedeKeyHexString = null;

            System.out.println("3Des Key format: " + desedeKeyFormat);
            // Triple-DES encodes 24 bytes including parity bits, so the 168 requested bits print
            // as 192.
            System.out.println("3Des Key length in bits: " + (8 * desedeKeyData.length));
            desedeKeyHexString = oracle.security.sso.crypto.CryptoUtil.rawToHex(desedeKeyData);
            System.out.println("3Des Key Generated:\n" + desedeKeyHexString + "\n");

            byte[] aesKeyData = aesKey.getEncoded();
            String aesKeyFormat = aesKey.getFormat();
            String aesKeyHexString = null;

            System.out.println("Aes Key format: " + aesKeyFormat);
            System.out.println("Aes Key length in bits: " + (8 * aesKeyData.length));
            aesKeyHexString = oracle.security.sso.crypto.CryptoUtil.rawToHex(aesKeyData);
            System.out.println("Aes Key Generated:\n" + aesKeyHexString + "\n");

            byte[] hmacSHA1KeyData = hmacSHA1Key.getEncoded();
            String hmacSHA1KeyFormat = hmacSHA1Key.getFormat();
            String hmacSHA1KeyHexString = null;

            System.out.println("HmacSHA1 Key format: " + hmacSHA1KeyFormat);
            System.out.println("HmacSHA1 Key length in bits: " + (8 * hmacSHA1KeyData.length));
            hmacSHA1KeyHexString = oracle.security.sso.crypto.CryptoUtil.rawToHex(hmacSHA1KeyData);
            System.out.println("HmacSHA1 Key Generated:\n" + hmacSHA1KeyHexString + "\n");
        } catch (Exception e) {
            System.out.println("Caught an exception: " + e.getMessage());
            System.exit(1);
        }
    }
}
