/*
 * Runs two round trips through CryptoUtil: AES encryption and decryption of a string, then
 * creation and parsing of a privacy token. Keys are fixed hex strings held in static fields and
 * passed to CryptoUtil on each call. main takes the text to use from the first argument, or falls
 * back to a built-in sentence, and runs the cipher test before the token test. Each test prints
 * its intermediate values and exits the process with status 1 on any exception, so a failing
 * cipher test stops the run before the token test starts. A separate MAC test and a direct-JCA DES
 * method are available to call on their own.
 */
package oracle.security.sso.crypto;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class NewScheme {

    /**
     * The key fields are hex strings handed unchanged to CryptoUtil, which converts and applies
     * them. The DES and HMAC fields hold the same value.
     */
    static String theDesKey = "DA692D5BF1C7C6AB";
    static String theHmacKey = "DA692D5BF1C7C6AB";
    static String theAESKey = "D9C9345D09B54F9C100B1115901BED3E";
    static String newcleartext = "This is just an example";
    static String newciphertext = null;
    /**
     * Static field that holds the plaintext recovered by the most recent cipherTest call.
     */
    static String originalText = null;
    /**
     * Bytes of the sample sentence in the platform default charset; oldMethod encrypts them.
     */
    static byte[] cleartext = newcleartext.getBytes();
    static byte[] ciphertext = null;

    public static void main(String args[]) {
        String input = null;

        // Only args[0] is used; any further arguments are ignored.
        if (args.length == 0) {
            System.out.println("No input argument String provided.");
            input = newcleartext;
        } else {
            System.out.println("Input String: \"" + args[0] + "\" .");
            input = args[0];
        }

        System.out.println("*****  Cipher Test *****");
        NewScheme.cipherTest(input);

        System.out.println("*****  Token Test  *****");
        NewScheme.tokenTest(input);
    }

    /**
     * Computes an HMAC-SHA1 value of inputData with theHmacKey and then asks CryptoUtil to verify
     * that same value against the same input and key. A correct pair therefore prints "Mac values
     * are equal."
     */
    public static void macTest(String inputData) {
        String inputMessage = null;
        String algorithm = "HmacSHA1";
        String mac = null;

        inputMessage = inputData;
        try {
            mac = oracle.security.sso.crypto.CryptoUtil.ssoGenerateMac(inputMessage,
                                                                       theHmacKey,
                                                                       algorithm);
            if (mac != null) {
                System.out.println("Orig. Plaintext = \"" + inputMessage + "\"");
                System.out.println("Mac text = \"" + mac + "\"");
            } else {
                System.out.println("Error: Unable to properly MAC plaintext.");
            }

            if (oracle.security.sso.crypto.CryptoUtil.ssoVerifyMac(inputMessage,
                                                                   theHmacKey,
                                                                   algorithm, mac)) {
                System.out.println("Mac values are equal.");
            } else {
                System.out.println("Mac values differ.");
            }

            // The MAC string is converted back to bytes so that its printed string length can be
            // compared with its byte length.
            byte[] rawMac = oracle.security.sso.crypto.CryptoUtil.hexToRaw(mac);

            System.out.println("HEX Mac length = \"" + mac.length() + "\"");
            System.out.println("RAW Mac length = \"" + rawMac.length + "\"");
        } catch (Exception e) {
            System.out.println("Caught an exception while applying HMAC: " +
                               e.getMessage());
            e.printStackTrace();
            System.exit(1);
        }
    }

    /**
     * Always uses AES in CBC mode with PKCS5 padding, theAESKey and the fixed IV
     * CryptoConst.IVAES. The ciphertext from the first step is fed to the second, so decryption
     * can recover the input only if the key, IV and transformation match on both calls.
     */
    public static void cipherTest(String inputData) {
        String inputMessage = null;
        String encryptedMessage = null;
        String desTransform = "DES/CBC/PKCS5Padding";
        String aesTransform = "AES/CBC/PKCS5Padding";
        String theKey = null;
        byte[] iv = null;
        String transformation = null;
        String algorithm = null;

        inputMessage = inputData;

        algorithm = "AES";
        theKey = theAESKey;
        transformation = aesTransform;
        iv = CryptoConst.IVAES;

        try {

            encryptedMessage =
                    oracle.security.sso.crypto.CryptoUtil.ssoEncryptString(inputMessage,
                                                                           theKey,
                                                                           algorithm,
                                                                           iv,
                                                                           transformation);
            // A null result means CryptoUtil could not encrypt the input; the method prints an
            // error and carries on to the decrypt step.
            if (encryptedMessage != null) {
                System.out.println("Algorithm = " + algorithm + ".");
                System.out.println("Orig. Plaintext = \"" + inputMessage + "\"");
                System.out.println("Ciphertext = \"" + encryptedMessage + "\"");
            } else {
                System.out.println("Error: Unable to properly encrypt plaintext.");
            }

        } catch (Exception e) {
            System.out.println("Caught an exception while encrypting: " +
                               e.getMessage());
            e.printStackTrace();
            System.exit(1);
        }

        try {

            // The result goes into the static originalText, so it stays available after the method
            // returns.
            originalText =
                    oracle.security.sso.crypto.CryptoUtil.ssoDecryptString(encryptedMessage,
                                                                           theKey,
                                                                           algorithm,
                                                                           iv,
                                                                           transformation);
            if (originalText != null) {
                System.out.println("Algorithm = " + algorithm + ".");
                System.out.println("Decrypted Plaintext = \"" + originalText +
                                   "\"");
                // Hex of the decrypted text's default-charset bytes; this lets you compare the
                // bytes, not just the printed characters, with the input.
                System.out.println("HEX Plaintext = \"" +
                                   oracle.security.sso.crypto.CryptoUtil.rawToHex(originalText.getBytes()) +
                                   "\"");

            } else {
                System.out.println("Error: Unable to properly decrypt ciphertext.");
            }

        } catch (Exception e) {
            System.out.println("Caught an exception while decrypting: " +
                               e.getMessage());
            e.printStackTrace();
            System.exit(1);
        }
    }

    /**
     * Builds a privacy token from inputData with theDesKey and then parses it again with the same
     * key. On success the parsed text appears next to the input for comparison.
     */
    public static void tokenTest(String inputData) {
        String plainText = null;
        String theKey = null;
        String token = null;

        plainText = inputData;
        theKey = theDesKey;

        try {
            System.out.println("Generating Privacy Protected" + " Token.");
            token =
                    oracle.security.sso.crypto.CryptoUtil.ssoCreatePrivacyToken(plainText,
                                                                                theKey);
            // When creation fails, the method skips the parse step and prints an error.
            if (token == null) {
                System.out.println("Error: Unable to properly " +
                                   "generate privacy protected" + " token.");
            } else {
                System.out.println("Privacy Token Input Data: \"" + plainText +
                                   "\".");
                System.out.println("Privacy Token Input Data Size: " +
                                   plainText.length() + ".");
                System.out.println("Generated Privacy Token: \"" + token +
                                   "\".");
                System.out.println("Generated Privacy Token Size: " +
                                   token.length() + ".");

                System.out.println("Verifying Privacy Protected" + " Token.");
                String parsedToken =
                    oracle.security.sso.crypto.CryptoUtil.ssoParseToken(token,
                                                                        theKey);
                if (parsedToken == null) {
                    System.out.println("Error: Unable to properly " + "parse token.");
                } else {
                    System.out.println("Parsed token: \"" + parsedToken + "\".");
                }
            }
        } catch (Exception e) {
            System.out.println("Caught an exception during token test: " +
                               e.getMessage());
            e.printStackTrace();
            System.exit(1);
        }
    }

    /**
     * Calls the JCA directly instead of going through CryptoUtil. Each call generates a new DES
     * key, encrypts the static cleartext in CBC mode and stores the result in the static
     * ciphertext field. It returns 0 unless an exception ends the process first.
     */
    public int oldMethod() {
        SecretKey desKey = null;

        try {
            KeyGenerator keygen = KeyGenerator.getInstance("DES");
            desKey = keygen.generateKey();
        } catch (Exception e) {
            System.out.println("Caught an exception: " + e.getMessage());
            System.exit(1);
        }

        String algorithm = "DES/CBC/PKCS5Padding";
        try {
            Cipher cipher = Cipher.getInstance(algorithm);
            // No IV is passed in encrypt mode, so the provider chooses one itself.
            cipher.init(Cipher.ENCRYPT_MODE, desKey);
            ciphertext = cipher.doFinal(cleartext);
        } catch (Exception e) {
            System.out.println("Caught an exception: " + e.getMessage());
            System.exit(1);
        }

        System.out.println("Cleartext is: " +
                           CryptoUtil.toHexString(cleartext) + "\n");
        System.out.println("Ciphertext is: " +
                           CryptoUtil.toHexString(ciphertext) + "\n");

        return 0;
    }
}
