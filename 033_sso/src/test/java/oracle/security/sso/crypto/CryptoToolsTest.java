/*
 * Runs KeyGen, NewScheme and TokenTest through their main methods with redirected standard streams
 * and checks what they print; only the exit-status case starts TokenTest in its own JVM.
 */
package oracle.security.sso.crypto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** The three crypto tools run from their mains, as the README starts them. */
class CryptoToolsTest
{
    /**
     * Swaps System.out and System.in for buffers and restores both in finally, so a failing main
     * leaves later tests unaffected.
     */
    private static String run(Runnable main, String stdin)
    {
        PrintStream out = System.out;
        InputStream in = System.in;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try
        {
            System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
            System.setIn(new ByteArrayInputStream(stdin.getBytes(StandardCharsets.UTF_8)));
            main.run();
        }
        finally
        {
            System.setOut(out);
            System.setIn(in);
        }
        return buf.toString(StandardCharsets.UTF_8);
    }

    @Test
    void keyGenPrintsFreshKeysOfEachKind()
    {
        String out = run(() -> KeyGen.main(new String[0]), "");
        Matcher m = Pattern.compile("Key Generated:\\s*\\n([0-9A-F]+)").matcher(out);
        int[] hexLengths = new int[4];
        // Four labelled keys must appear in order, each a run of upper-case hex on the next line;
        // at two digits per byte, 16, 48 and 32 digits are 8, 24 and 16 bytes.
        for (int i = 0; i < 4; i++)
        {
            assertTrue(m.find(), out);
            hexLengths[i] = m.group(1).length();
        }
        // DES 64 bit, 3DES 192 bit, AES 128 bit, HmacSHA1 64 bit
        assertEquals("[16, 48, 32, 16]", java.util.Arrays.toString(hexLengths));
        String again = run(() -> KeyGen.main(new String[0]), "");
        assertTrue(!again.equals(out), "keys must differ from run to run");
    }

    @Test
    void newSchemeRoundTripsTheTextThroughAesAndAPrivacyToken()
    {
        String out = run(() -> NewScheme.main(new String[] { "hello world" }), "");
        assertTrue(out.contains("Decrypted Plaintext = \"hello world\""), out);
        assertTrue(out.contains("Parsed token: \"hello world\""), out);
    }

    @Test
    void tokenTestEncodesAndDecodesALineFromStdin() throws Exception
    {
        String out = run(() -> TokenTest.main(new String[] { "e" }), "\"one line\"\n");
        assertTrue(out.contains("Parsed token: \"one line\""), out);

        // A token made by CryptoUtil with the tool's own key shows that the decode argument reads
        // tokens the tool did not produce.
        String token = CryptoUtil.ssoCreatePrivacyToken("made elsewhere", TokenTest.theDesKey);
        out = run(() -> TokenTest.main(new String[] { "decode" }), token + "\n");
        assertTrue(out.contains("Parsed token: \"made elsewhere\""), out);
    }

    @Test
    void tokenTestTakesALoneQuoteAsTheText()
    {
        // A line holding a single quote is not stripped, so the quote itself is the text and the
        // output shows three quotes in a row.
        String out = run(() -> TokenTest.main(new String[] { "e" }), "\"\n");
        assertTrue(out.contains("Parsed token: \"\"\"."), out);
    }

    @Test
    void tokenTestExitsWithOneOnAnUnknownArgument() throws Exception
    {
        // A separate JVM, because an exit status is only visible from another process; stderr is
        // merged so the message is found on either stream.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                                       TokenTest.class.getName(), "x").redirectErrorStream(true).start();
        // Reading to end of stream before waitFor keeps the child from blocking on a full output
        // pipe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        assertEquals(1, p.exitValue(), out);
        assertTrue(out.contains("Invalid Input \"x\"."), out);
    }
}
