package oracle.jdevimpl.webdav.model;

import java.net.URL;

/**
 * A named connection to a WebDAV server: its URL, the sign-in details and the owner written into
 * the locks taken through it.
 */
public interface WebDAVConnection extends WebDAVBrowserItem
{
  public String getName();

  public void setName(String name);

  public URL getURL();

  public void setURL(String url);

  public WebDAVConnectionDetail getConnectionDetail();

  public String getOwnerDetail();

  public void setOwnerDetail(String owner);

  /** The sign-in details when this connection serves host, port and realm, else null. */
  public Authorization getAuthorization(String host, int port, String realm);

  /** The connection's URL as text, or null. */
  public String getStringURL();
}
