package oracle.jdevimpl.webapp.html;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;

import oracle.ide.Ide;
import oracle.ideimpl.webbrowser.BrowserOptions;

/**
 * <code>BrowserRunner</code> provides utility methods for running a browser
 * with a URL.
 */
public class BrowserRunner
  {
    /**
     * Run the default browser with the specified URL.
     * @param url The url of this HTML
     * @throws IOException if the browser could not be launched
     */
    public static void run(String url) throws IOException
      {
        // Settings may hold no "WebBrowserOptions" entry; runCmdLine is then null and the url is
        // still passed on.
        BrowserOptions options = (BrowserOptions)Ide.getSettings().
          getData("WebBrowserOptions");
        
        // new URL(url) is only built when options exist, so a malformed url throws
        // MalformedURLException (an IOException) only in that case.
        String runCmdLine = options != null ? 
                                options.getBrowserCmdLine(new URL(url)) : null;
        
        oracle.jdevimpl.webapp.ws.BrowserRunner.run(runCmdLine, url);
      }

    /**
     * Run the default browser with the specified URL. The url is loaded
     * through a temporary page that redirects to it.
     *
     * @param url The url server to load in the browser
     */
    public static void redirectedRun(String url) throws IOException
      {
        // first create a temporary file with a meta redirect
        String fileName = Ide.getUserHomeDirectory() +"BrowserLaunch.html";
        // Every call rewrites the same BrowserLaunch.html, so one launch replaces the page of the
        // last.
        PrintWriter fw = new PrintWriter(new FileOutputStream(fileName));
        fw.println ("<html>");
        // The refresh content "1;URL=..." makes the page load the target after a one-second delay.
        fw.println ("<head><meta http-equiv=\"refresh\" content=\"1;URL='"+url+"'\"></head>");
        fw.println ("</html>");
        // The file must be complete and closed before the browser opens it.
        fw.flush();
        fw.close();

        // then launch the temporary file using the normal technique
        run(new File(fileName).toURI().toURL().toString());
      }
  }
