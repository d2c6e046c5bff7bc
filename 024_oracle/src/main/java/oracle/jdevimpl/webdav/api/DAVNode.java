package oracle.jdevimpl.webdav.api;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.util.ResourcePicker;

/**
 * A place on a WebDAV server the navigator shows: its URL and the name and icon derived from it.
 */
public class DAVNode
{
  private URL m_url;

  public DAVNode(URL url)
  {
    m_url = url;
  }

  public URL getURL()
  {
    return m_url;
  }

  public void setURL(URL url)
  {
    m_url = url;
  }

  /** The last segment of the URL's path. */
  public String getName()
  {
    if (m_url == null)
      return "";
    String path = m_url.getPath();
    if (path.endsWith("/") && path.length() > 1)
      path = path.substring(0, path.length() - 1);
    return path.substring(path.lastIndexOf('/') + 1);
  }

  public Icon getIcon()
  {
    return null;
  }

  public boolean hasChildren()
  {
    return true;
  }

  /** The icon the WebDAV resource bundle names under key, or null. */
  static Icon loadIconResource(String key)
  {
    try
    {
      String path = oracle.jdevimpl.webdav.WebDAVResource.getRes(DAVNode.class, "NLSResource", key);
      java.net.URL res = path == null ? null : DAVNode.class.getResource(path);
      return res == null ? null : new ImageIcon(res);
    }
    catch (RuntimeException e)
    {
      return null;
    }
  }

  public String toString()
  {
    return getName();
  }

  public boolean equals(Object o)
  {
    return o != null && o.getClass() == getClass() && URLFileSystem.equals(m_url, ((DAVNode) o).m_url);
  }

  public int hashCode()
  {
    return m_url == null ? 0 : m_url.toExternalForm().hashCode();
  }
}
