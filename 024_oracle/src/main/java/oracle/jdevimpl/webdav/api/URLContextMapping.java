package oracle.jdevimpl.webdav.api;

import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.ide.net.URLFactory;
import oracle.webdav.DAVContext;
import oracle.webdav.Resource;

/**
 * The server resources already reached, by URL, and the URLs found not to be WebDAV locations, so
 * later look-ups need not ask the server again.
 */
public class URLContextMapping
{
  private final Map m_map = new HashMap();
  private final Set m_nonDAV = new HashSet();

  private static String key(URL url)
  {
    String s = url.toExternalForm();
    return s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
  }

  public synchronized Resource get(URL url)
  {
    return (Resource) m_map.get(key(url));
  }

  public synchronized void add(URL url, Resource res)
  {
    if (res == null)
      return;
    m_map.put(key(url), res);
    m_nonDAV.remove(key(url));
  }

  /** Adds every URL to resource entry of items. */
  public synchronized void add(Map items)
  {
    for (Iterator it = items.entrySet().iterator(); it.hasNext(); )
    {
      Map.Entry e = (Map.Entry) it.next();
      add((URL) e.getKey(), (Resource) e.getValue());
    }
  }

  public synchronized void remove(URL url)
  {
    m_map.remove(key(url));
  }

  public synchronized void addNonDAVUrl(URL url)
  {
    m_nonDAV.add(key(url));
  }

  public synchronized boolean isNotDAVComplient(URL url)
  {
    return m_nonDAV.contains(key(url));
  }

  /** The nearest mapped collection above url, or null. */
  public synchronized Resource getAnyParent(URL url)
  {
    for (URL p = getParent(url); p != null; p = getParent(p))
    {
      Object res = m_map.get(key(p));
      if (res instanceof DAVContext)
        return (Resource) res;
    }
    return null;
  }

  /** The URL of the folder holding url, or null at the server's root. */
  public URL getParent(URL url)
  {
    String path = url.getPath();
    if (path.endsWith("/"))
      path = path.substring(0, path.length() - 1);
    if (path.isEmpty())
      return null;
    return URLFactory.newURL(url, path.substring(0, path.lastIndexOf('/') + 1));
  }

  public synchronized void clear()
  {
    m_map.clear();
    m_nonDAV.clear();
  }
}
