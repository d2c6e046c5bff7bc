/*
 * Runs IntroCloseRun in a child JVM on this classpath, because the Intro close listener ends the
 * program. Exit status 0, rather than the runner's 3, and output consisting only of the shutdown
 * hook's line show that the listener released both bindings and exited before the runner could
 * print or exit itself.
 */
package oracle.system.view.enter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/** The Intro window's close listener releases the binding and status bar, then ends the program. Needs a display. */
class IntroCloseTest {

  @Test
  void closingReleasesAndExits() throws Exception {
    assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display");
    Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                                   "-cp", System.getProperty("java.class.path"), IntroCloseRun.class.getName())
        .redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    assertEquals(0, p.waitFor(), out);
    assertEquals("released true true", out.trim());
  }
}
