/*
 * Tests that running a URL starts the browser named in the IDE settings with the URL as its first
 * argument. A shell script written to the temp dir records that argument in a file. The test puts
 * the script into the WebBrowserOptions setting, waits for the file, and restores the old setting
 * afterwards.
 */
package oracle.jdevimpl.webapp.html;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Ide;
import oracle.ideimpl.webbrowser.BrowserOptions;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A page opens in the browser the IDE's browser settings name, started with the page's URL. */
class BrowserRunnerTest
{
  @Test
  void runStartsTheConfiguredBrowserWithTheUrl(@TempDir Path dir) throws Exception
  {
    Path opened = dir.resolve("opened.txt");
    Path browser = dir.resolve("browser.sh");
    // The script writes a .tmp file and then renames it, so the file appears only when complete
    // and the poll never reads a partial line.
    Files.writeString(browser, "#!/bin/sh\necho \"$1\" > " + opened + ".tmp && mv " + opened + ".tmp " + opened + "\n");
    browser.toFile().setExecutable(true);
    Object saved = Ide.getSettings().getData("WebBrowserOptions");
    Ide.getSettings().setData("WebBrowserOptions", new BrowserOptions(browser.toString()));
    try
    {
      BrowserRunner.run("http://localhost:8988/app/index.html");
      // The browser runs as a separate process, so the test polls up to 100 times every 50 ms,
      // about five seconds in all.
      for (int i = 0; i < 100 && !Files.exists(opened); i++)
        Thread.sleep(50);
      assertEquals("http://localhost:8988/app/index.html", Files.readString(opened).trim());
    }
    finally
    {
      // Restoring in finally keeps the script from staying the configured browser for later tests,
      // even when the assertion fails.
      Ide.getSettings().setData("WebBrowserOptions", saved);
    }
  }
}
