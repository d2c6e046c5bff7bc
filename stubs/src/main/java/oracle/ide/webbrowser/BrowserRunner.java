// Stand-in for the IDE host's browser runner: opens a URL in the desktop's browser, or names it where there is none.
package oracle.ide.webbrowser;

import java.awt.Desktop;
import java.io.File;
import java.io.PrintWriter;
import java.net.URL;

public class BrowserRunner
{
  private static final BrowserRunner instance = new BrowserRunner();

  public static BrowserRunner getBrowserRunner()
  {
    return instance;
  }

  /** Opens url (or file, when url is null) in the browser, as runBrowserOnURL does. */
  public void runBrowserOnURLV2(URL url, File file, PrintWriter out)
  {
    runBrowserOnURL(url, file, out);
  }

  /** Opens url (or file, when url is null) in the browser; out (may be null) hears what was opened. */
  public void runBrowserOnURL(URL url, File file, PrintWriter out)
  {
    try
    {
      java.net.URI uri = url != null ? url.toURI() : file.toURI();
      if (!java.awt.GraphicsEnvironment.isHeadless() && Desktop.isDesktopSupported()
          && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
        Desktop.getDesktop().browse(uri);
      if (out != null)
      {
        out.println("Browser: " + uri);
        out.flush();
      }
    }
    catch (Exception e)
    {
      if (out != null)
      {
        out.println("Browser: " + e);
        out.flush();
      }
    }
  }
}
