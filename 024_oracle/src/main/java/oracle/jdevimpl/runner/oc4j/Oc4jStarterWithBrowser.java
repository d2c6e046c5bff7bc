package oracle.jdevimpl.runner.oc4j;

import java.net.URL;
import java.util.Iterator;

import oracle.ide.log.Href;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.runner.EmbeddedServerCallback;

/**
 * Runs the embedded server with a target URL and, once the server is up, opens the browser on
 * it (from a thread of its own, BrowserThread), unless an extension's callback prevents it. The
 * log shows the URL as a link that opens the browser again.
 */
class Oc4jStarterWithBrowser extends Oc4jStarterWithUrl
{
  private BrowserThread _browserThread;

  Oc4jStarterWithBrowser(Oc4jAdmin oc4jAdmin, URL targetURL)
  {
    super(oc4jAdmin, targetURL);
  }

  protected void postInitImpl(boolean isNewServerProcess, int oc4jInitStatus)
  {
    _browserThread = new BrowserThread(getHtmlLauncherDir(), _targetURL, getPrintWriter(),
                                       oc4jInitStatus);
    super.postInitImpl(isNewServerProcess, oc4jInitStatus);
    if (!isBrowserPrevented())
      _browserThread.start();
  }

  protected Href getTargetUrlAsHref()
  {
    return _browserThread != null ? _browserThread.getTargetUrlAsHref() : null;
  }

  /** The browser's launcher page goes into the system's temporary directory. */
  private static URL getHtmlLauncherDir()
  {
    return URLFactory.newDirURL(System.getProperty("java.io.tmpdir"));
  }

  private boolean isBrowserPrevented()
  {
    Iterator iter = _oc4jAdmin.getEmbeddedServerCallbacks();
    while (iter.hasNext())
    {
      if (((EmbeddedServerCallback) iter.next()).preventBrowser())
        return true;
    }
    return false;
  }
}
