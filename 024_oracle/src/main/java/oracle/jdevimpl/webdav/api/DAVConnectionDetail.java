/*
 * Holds a connection's sign-in values, but reads host and port live from the owning
 * DAVConnection's URL, so they follow any later setURL and are null and -1 while no URL is set.
 * User name and password are never null, because the setters turn null into "". isUsername and
 * isPassword test for non-empty text. The remember flag is only stored here.
 */
package oracle.jdevimpl.webdav.api;

import java.net.URL;

import oracle.jdevimpl.webdav.model.WebDAVConnectionDetail;

/**
 * The sign-in details of a WebDAV connection: the server's host and port (from the connection's
 * URL), the realm, the user name and the password (kept only when it is to be remembered).
 */
public class DAVConnectionDetail implements WebDAVConnectionDetail
{
  private final DAVConnection m_connection;
  private String m_username = "";
  private String m_password = "";
  private String m_realm;
  private boolean m_remember;

  DAVConnectionDetail(DAVConnection connection)
  {
    m_connection = connection;
  }

  public String getContact()
  {
    return m_connection.getOwnerDetail();
  }

  public String getHost()
  {
    URL url = m_connection.getURL();
    return url == null ? null : url.getHost();
  }

  public int getPort()
  {
    URL url = m_connection.getURL();
    if (url == null)
      return -1;
    return url.getPort() != -1 ? url.getPort() : url.getDefaultPort();
  }

  public String getUserPassword()
  {
    return m_password;
  }

  public boolean isPassword()
  {
    return m_password != null && m_password.length() > 0;
  }

  public String getRealm()
  {
    return m_realm;
  }

  public String getUsername()
  {
    return m_username;
  }

  public boolean isUsername()
  {
    return m_username != null && m_username.length() > 0;
  }

  public boolean isPasswordRemembered()
  {
    return m_remember;
  }

  public void setRealm(String realm)
  {
    m_realm = realm;
  }

  public void setRememberPassword(boolean remember)
  {
    m_remember = remember;
  }

  public void setPassword(String password)
  {
    m_password = password == null ? "" : password;
  }

  public void setUsername(String name)
  {
    m_username = name == null ? "" : name;
  }
}
