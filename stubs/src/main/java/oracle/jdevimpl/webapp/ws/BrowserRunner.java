// Stand-in for the web tools' browser launcher: runs the browser command line, or opens the page in the host's browser when there is none.
package oracle.jdevimpl.webapp.ws;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

public class BrowserRunner
{
  /** Starts cmdLine (split at blanks); with no command line, url (a URL or a file path) goes to the host's browser runner. */
  public static void run(String cmdLine, String url) throws IOException
  {
    if (cmdLine != null)
    {
      StringTokenizer tokens = new StringTokenizer(cmdLine);
      String[] command = new String[tokens.countTokens()];
      for (int i = 0; i < command.length; i++)
        command[i] = tokens.nextToken();
      new ProcessBuilder(command).inheritIO().start();
      return;
    }
    URL page;
    try
    {
      page = new URL(url);
    }
    catch (MalformedURLException e)
    {
      page = new File(url).toURI().toURL();
    }
    oracle.ide.webbrowser.BrowserRunner.getBrowserRunner().runBrowserOnURL(page, null, null);
  }
}
