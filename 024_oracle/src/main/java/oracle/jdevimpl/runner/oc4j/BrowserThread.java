/*
 * Background thread that opens a browser on a target URL after a server start, first waiting for
 * the configured delay and doing nothing when the start status is 2. When USE_LAUNCHER_HTML_FILE
 * is on, launchBrowserImpl writes a page into the launcher directory that redirects to the URL,
 * and gives that file to BrowserRunner along with the URL. The Href from getTargetUrlAsHref calls
 * the same launchBrowserImpl, so following it reopens the browser without the delay.
 */
package oracle.jdevimpl.runner.oc4j;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;

import oracle.ide.log.Href;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLTempFile;
import oracle.ide.util.IdeUtil;
import oracle.ide.webbrowser.BrowserRunner;
import oracle.jdeveloper.runner.EmbeddedServerOptions;
import oracle.jdeveloper.runner.RunMgrArb;

final class BrowserThread extends Thread
{
  /**
   * Boolean.valueOf is true only for "true" in any letter case, so any other property value turns
   * the launcher file off.
   */
  private static final boolean USE_LAUNCHER_HTML_FILE = 
    Boolean.valueOf(System.getProperty("jdev.oc4j.use_launcher_html_file",
                                       "true")).booleanValue();
  
  private final URL          _htmlLauncherDir;
  private final URL          _browserURL;
  private final PrintWriter  _log;
  private final int          _oc4jInitStatus;   
  private final String       _browserURLStr;
  private final Href _hrefBrowserURL;
  
  BrowserThread(URL htmlLauncherDir, URL browserURL,PrintWriter log,
                int oc4jInitStatus)
  {
    _htmlLauncherDir = htmlLauncherDir;
    _browserURL   = browserURL;
    _log          = log;
    _oc4jInitStatus  = oc4jInitStatus; 
    
    // Without a URL there is no encoded string or Href, and getTargetUrlAsHref returns null.
    if (_browserURL != null)
    {
      _browserURLStr = 
        URLFileSystem.toEncodedString(_browserURL, "UTF-8");
      _hrefBrowserURL = new Href(_browserURLStr, _browserURL) {
        public void go() {
          launchBrowserImpl();
        }
      };          
    }
    else
    {
      _browserURLStr = null;   
      _hrefBrowserURL = null;
    }
  }

  Href getTargetUrlAsHref()
  {
    return _hrefBrowserURL;
  }
        
  public void run()
  {
    // Status 2 means the server failed to initialize
    if (_oc4jInitStatus != 2)
    {                            
        delayBeforeBrowserLaunch();        
        launchBrowserImpl();  
     }
  }
  
  /**
   * Waits for the configured delay before the browser is launched.
   */
  private void delayBeforeBrowserLaunch() 
  {
    EmbeddedServerOptions opts = 
      Oc4jStarter.getEmbeddedServerOptions();
    Integer delayInt = opts.getDelayBeforeBrowserLaunch();
    if (delayInt != null) 
    {
      int delay = delayInt.intValue();
      if (delay > 0)
      {                                        
       // An interrupt ends the wait early; the launch in run still happens.
       try {Thread.sleep(delay);} catch (InterruptedException e) {}        
      }                                                  
    }
  } // delayBeforeBrowserLaunch()

                
  private void launchBrowserImpl()
  {
    URLTempFile htmlTempFile = null; 
    File        htmlFile     = null;
    if (USE_LAUNCHER_HTML_FILE)
    {
      URL htmlURL = createLauncherHtmlFile();
      htmlTempFile = new URLTempFile(htmlURL);
      htmlFile     = htmlTempFile.getFile();      
    }
    
    BrowserRunner browserRunner = BrowserRunner.getBrowserRunner();
    browserRunner.runBrowserOnURL(_browserURL,
                                  htmlFile,
                                  _log);
  }

  /**
   * Creates an HTML file which uses the "meta refresh" feature to redirect
   * the browser to the desired URL.
   */
  private URL createLauncherHtmlFile()
  {
    // The name is fixed, so each launch rewrites the same file in the launcher directory.
    final URL htmlURL =
      URLFactory.newURL(_htmlLauncherDir, "WebAppRunner.html");
    OutputStreamWriter htmlOut = null;
    try
    {
      final OutputStream outStream = URLFileSystem.openOutputStream(htmlURL);
      try
      {
        // The encoding falls back from the IDE's IANA name to its IDE encoding name, and then to
        // the platform default.
        htmlOut = new OutputStreamWriter(outStream, IdeUtil.getIdeIanaEncoding());
      }
      catch (UnsupportedEncodingException uee)
      {
        try
        {
          htmlOut = new OutputStreamWriter(outStream, IdeUtil.getIdeEncoding());
        }
        catch (UnsupportedEncodingException uce2)
        {
          htmlOut = new OutputStreamWriter(outStream);
        }
      }
      htmlOut.write(getHtmlFileContents());
    }
    catch (IOException ex)
    {
      // A write failure is only logged; the URL is still returned and the launch goes ahead with
      // it.
      _log.println(RunMgrArb.format(RunMgrArb.OC4J_ERROR_CREATING_RUNNER_HTML, ex.getMessage()));
    }
    finally
    {
      // Closing flushes the writer; a failure here is printed to the log rather than thrown.
      if (htmlOut != null)
      {
        try
        {
          htmlOut.close();
        }
        catch (Exception e2)
        {
          e2.printStackTrace(_log);
        }
      }
    }
    return htmlURL;
  }

  /**
   * Builds a page with no-cache headers whose zero-second refresh sends the browser to the encoded
   * URL, showing a loading message meanwhile. Its declared charset is the IDE's IANA encoding.
   */
  private String getHtmlFileContents()
  {
    final StringBuffer buf = new StringBuffer();
    buf.append("<html>\n");
    buf.append("<head>\n");
    buf.append("  <meta http-equiv=\"Content-Type\" content=\"text/html; charset=")
       .append(IdeUtil.getIdeIanaEncoding()).append("\">\n");
    buf.append("  <meta http-equiv=\"Expires\" content=\"0\">\n");
    buf.append("  <meta http-equiv=\"Pragma\" content=\"no-cache\">\n");
    buf.append("  <meta http-equiv=\"Refresh\"\n");
    buf.append("        content=\"0;URL='").append(_browserURLStr).append("'\">\n");
    buf.append("</head>\n");
    buf.append("<body>\n");
    buf.append("  <h2>");
    buf.append(RunMgrArb.getString(RunMgrArb.OC4J_WEB_APP_RUNNER_LOADING_STATUS_MESSAGE));
    buf.append("</h2>\n");
    buf.append("</body>\n");
    buf.append("</html>");
    return buf.toString();
  }

}
