package oracle.jdeveloper.cm.dt;

import oracle.jdeveloper.cm.dt.browser.ConnectionBrowser;

/**
 * A node that a connection browser can browse: it names its connection and hands out the browser
 * opened on it.
 */
public interface ConnectionBrowsable
{
  /** The name of the connection in the connection manager. */
  public String getConnectionName();

  /** The browser opened on this node, or null when its connection type has none. */
  public ConnectionBrowser getConnectionBrowser();
}
