// Stand-in for the IDE host's log link: a text in a log page that, clicked, goes to a URL.
package oracle.ide.log;

import java.net.URL;

public class Href
{
  private final String text;
  private final URL url;

  public Href(String text, URL url)
  {
    this.text = text;
    this.url = url;
    this._url = url;
  }

  public String getText()
  {
    return text;
  }

  public URL getURL()
  {
    return url;
  }

  /** Follows the link (a click on it): opens the URL in the browser. */
  public void go()
  {
    oracle.ide.webbrowser.BrowserRunner.getBrowserRunner().runBrowserOnURL(url, null, null);
  }

  public String toString()
  {
    return text;
  }

  /** The link's URL, for subclasses. */
  protected URL _url;
}
