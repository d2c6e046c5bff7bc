// Stand-in for the IDE host's web browser settings: the browser command, started with the page's URL.
package oracle.ideimpl.webbrowser;

import java.net.URL;

public class BrowserOptions
{
  private final String browserCommand;

  /** browserCommand: the browser's executable (and its options); null for the desktop's browser. */
  public BrowserOptions(String browserCommand)
  {
    this.browserCommand = browserCommand;
  }

  /** The command line that opens url: the browser command followed by the URL; null when no command is set. */
  public String getBrowserCmdLine(URL url)
  {
    return browserCommand == null ? null : browserCommand + " " + url;
  }
}
