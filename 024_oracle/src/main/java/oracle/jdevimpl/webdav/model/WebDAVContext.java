package oracle.jdevimpl.webdav.model;

import java.net.URL;

import javax.swing.Icon;

import oracle.jdevimpl.webdav.error.JDevWebDAVException;

/**
 * A place on a WebDAV server as the navigator shows it: its URL, name, icon and server resource.
 */
public interface WebDAVContext
{
  public URL getURL();

  public String getName();

  public Icon getIcon();

  public boolean hasChildren();

  /** The server resource of this place. */
  public Object getContext() throws JDevWebDAVException;

  public void setDAVContext(Object context);
}
