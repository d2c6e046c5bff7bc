/*
 * Checks that Class1.main, called with no arguments, prints the line of its integer overload, by
 * capturing System.out around the call.
 */
package oracle.proba;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class Class1Test {

  @Test
  void mainPicksTheIntegerOverloadForNull() {
    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    // Autoflush is on so each println reaches buf, and the old stream is put back in finally even
    // if main throws.
    System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
    try {
      Class1.main(new String[0]);
    } finally {
      System.setOut(old);
    }
    // The expected text ends in its own \n, and println then adds the platform separator, so both
    // must appear.
    assertEquals("ez egy int\n" + System.lineSeparator(), buf.toString(StandardCharsets.UTF_8));
  }
}
