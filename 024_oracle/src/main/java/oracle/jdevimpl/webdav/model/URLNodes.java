/*
 * Gathers the URLs of the defined connections into a new list on each call, in the order the
 * connection list gives them.
 */
package oracle.jdevimpl.webdav.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The WebDAV locations offered as upload targets: the URLs of the defined connections.
 */
public class URLNodes
{
  private final WebDAVConnectionList m_connections;

  public URLNodes(WebDAVConnectionList connections)
  {
    m_connections = connections;
  }

  /**
   * A failure while reading the connections is passed on as JDevWebDAVException.
   */
  public Iterator getURLs() throws oracle.jdevimpl.webdav.error.JDevWebDAVException
  {
    List urls = new ArrayList();
    for (Iterator it = m_connections.getChildren(); it.hasNext(); )
    {
      URL url = ((WebDAVConnection) it.next()).getURL();
      // Connections with no URL are skipped, so fewer URLs than connections can come back.
      if (url != null)
        urls.add(url);
    }
    return urls.iterator();
  }
}
