package oracle.jdevimpl.webdav.api;

import java.net.URL;

import oracle.ide.net.URLFactory;
import oracle.jdevimpl.webdav.model.Authorization;
import oracle.jdevimpl.webdav.model.WebDAVConnection;
import oracle.jdevimpl.webdav.model.WebDAVConnectionDetail;

/**
 * A named WebDAV connection: the server folder it opens and how to sign in there.
 */
public class DAVConnection implements WebDAVConnection
{
  private String m_name;
  private URL m_url;
  private String m_owner;
  private final DAVConnectionDetail m_detail = new DAVConnectionDetail(this);

  public DAVConnection(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  public URL getURL()
  {
    return m_url;
  }

  /** The server folder's URL; a folder URL always ends with '/'. */
  public void setURL(String url)
  {
    if (url != null && !url.endsWith("/"))
      url = url + "/";
    m_url = url == null ? null : URLFactory.newURL(url);
  }

  public WebDAVConnectionDetail getConnectionDetail()
  {
    return m_detail;
  }

  public String getOwnerDetail()
  {
    return m_owner;
  }

  public void setOwnerDetail(String owner)
  {
    m_owner = owner;
  }

  /** The sign-in details when host and port are this connection's server (any realm it was given). */
  public Authorization getAuthorization(String host, int port, String realm)
  {
    if (m_url == null || host == null || !host.equalsIgnoreCase(m_detail.getHost()) || port != m_detail.getPort())
      return null;
    if (realm != null && m_detail.getRealm() != null && !realm.equals(m_detail.getRealm()))
      return null;
    return m_detail;
  }

  public String toString()
  {
    return m_name;
  }

  public String getStringURL()
  {
    return m_url == null ? null : m_url.toString();
  }
}
