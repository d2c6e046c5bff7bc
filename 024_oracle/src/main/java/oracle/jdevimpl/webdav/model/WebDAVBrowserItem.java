package oracle.jdevimpl.webdav.model;

import java.net.URL;

/**
 * An item the WebDAV browser lists (a connection, a folder or a file): its name and location.
 */
public interface WebDAVBrowserItem
{
  public String getName();

  public URL getURL();
}
