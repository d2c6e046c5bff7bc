/*
 * Command-line tool that reads one line from standard input and either turns it into a privacy
 * token or parses it as a token, using CryptoUtil with theDesKey. The first argument chooses the
 * mode ("e"/"encode" or "d"/"decode"). readString then supplies the text, which falls back to a
 * sample sentence when empty and loses one pair of surrounding double quotes before it is used.
 * Encoding creates a token and parses it back; decoding only parses. An exception exits with
 * status 1 in encode mode, but decode mode only prints the trace and returns.
 */
package oracle.security.sso.crypto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class TokenTest {
    static String theDesKey = "DA692D5BF1C7C6AB";
    static String theHmacKey = "DA692D5BF1C7C6AB";
    static String theAESKey = "DA692D5BF1C7C6AB";
    static String newcleartext = "This is just an example";
    static String newciphertext = null;
    static String originalText = null;
    static byte[] cleartext = newcleartext.getBytes();
    static byte[] ciphertext = null;

    /**
     * Constants used to detect and print surrounding double quotes.
     */
    static final char QUOTE_CHAR = '"';
    static final String QUOTE_STR = "\"";
    static final String TEST_PLAINTEXT = "This is just an example";
    static final String HMAC_KEY = "DA692D5BF1C7C6AB";
    static final String ENC_KEY =
        "DA692D5BF1C7C6ABDA692D5BF1C7C6ABDA692D5BF1C7C6AB";

    public static void main(String args[]) {
        String op = null;
        String input = null;

        // Missing arguments end the run with status 1, so op is set whenever control goes past
        // this branch.
        if (args.length == 0) {
            System.out.println("No command line argument provided.");
            System.exit(1);
        } else {
            System.out.println("Command Line Argument: \"" + args[0] + "\" .");
            op = args[0];
        }

        if (op == null || op.equals("")) {
            System.out.println("Command Line argument null or empty.");
            System.exit(1);
        }
        if (op.equals("e") || op.equals("encode")) {
            input = TokenTest.readString();
            // Input that is null (end of stream or a read error) or empty is replaced by
            // TEST_PLAINTEXT, so encodeTest always receives non-null text.
            if (input == null || input.equals("")) {
                System.out.println("Input string null or empty.");
                input = TEST_PLAINTEXT;
            }
            System.out.println("*****  Encode Test  *****");
            TokenTest.encodeTest(stripQuotes(input));
        } else if (op.equals("d") || op.equals("decode")) {
            input = TokenTest.readString();
            if (input == null || input.equals("")) {
                System.out.println("Input string null or empty.");
                // In decode mode the same fallback applies, so the sample sentence is what gets
                // parsed as a token.
                input = TEST_PLAINTEXT;
            }
            System.out.println("*****  Decode Test  *****");
            TokenTest.decodeTest(stripQuotes(input));
        } else {
            System.out.println("Invalid Input " + QUOTE_CHAR + op + QUOTE_CHAR +
                               ".");
            System.exit(1);
        }
    }

    /**
     * Removes exactly one leading and one trailing quote. For example, "abc" in quotes becomes
     * abc, while a lone quote character stays as it is. The length check of at least 2 stops a
     * single quote from counting as both the opening and the closing one. Inner quotes are kept.
     */
    public static String stripQuotes(String input) {
        if (input.length() >= 2 && input.startsWith(QUOTE_STR) &&
            input.endsWith(QUOTE_STR)) {
            return input.substring(1, input.length() - 1);
        }
        return input;
    }

    /**
     * Same steps as the token test in NewScheme: create a token with theDesKey, print it with its
     * length, then parse it with the same key.
     */
    public static void encodeTest(String inputData) {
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
     * Parses inputData as a token with theDesKey and prints the recovered text, or an error if
     * parsing yields null.
     */
    public static void decodeTest(String inputData) {
        String plainText = null;
        String theKey = null;
        String token = inputData;

        theKey = theDesKey;

        try {
            System.out.println("Verifying Privacy Protected" + " Token.");
            String parsedToken =
                oracle.security.sso.crypto.CryptoUtil.ssoParseToken(token,
                                                                    theKey);
            if (parsedToken == null) {
                System.out.println("Error: Unable to properly " + "parse token.");
            } else {
                System.out.println("Parsed token: \"" + parsedToken + "\".");
            }
        } catch (Exception e) {
            System.out.println("Caught an exception while trying to decode: " +
                               e.getMessage());
            e.printStackTrace();
            // Returns instead of exiting, so a token that fails to parse still ends the process
            // normally.
            return;
        }
    }

    /**
     * Reads a single line from standard input. It returns null at end of stream or after an
     * IOException; main handles both by using the sample text.
     */
    public static String readString() {
        BufferedReader br = null;
        String inputStr = null;
        System.out.print("Please enter the string value: \n");
        br = new BufferedReader(new InputStreamReader(System.in));
        try {
            inputStr = br.readLine();
        } catch (IOException e) {
            System.out.println("IO error trying to read input data.");
            return null;
        }
        System.out.println("Input read in successfully.\n");
        return inputStr;
    }
}
