package oracle.jdeveloper.cm.dt.browser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import oracle.ide.model.Node;
import oracle.jdeveloper.cm.dt.ConnectionBrowsable;

/**
 * Browses the objects behind one connection. ConnectionBrowserFactory creates one per connection
 * node for the node's connection type; the node opens it on itself.
 */
public interface ConnectionBrowser
{
  /** Opens the browser on the node's connection; fails when it cannot connect. */
  public void openConnectionBrowser(ConnectionBrowsable parentNode) throws oracle.jdeveloper.cm.CMException;

  /** Closes the browser and lets go of its connection. */
  public void closeConnectionBrowser();

  /** The navigator node of a connection URL, or null for a URL this browser does not handle. */
  public Node create(URL url);

  /** The content of the object that a connection URL names. */
  public InputStream getInputStream(URL url) throws IOException;

  /** A stream that writes the object that a connection URL names. */
  public OutputStream getOutputStream(URL url) throws IOException;

  /** The nodes shown under the connection's node (a database's schemas); none by default. */
  default java.util.Iterator getChildren()
  {
    return java.util.Collections.emptyIterator();
  }
}
