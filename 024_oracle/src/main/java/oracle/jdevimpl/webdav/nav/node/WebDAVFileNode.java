package oracle.jdevimpl.webdav.nav.node;

import java.net.URL;

import javax.swing.Icon;

import oracle.ide.model.Node;
import oracle.jdevimpl.webdav.model.WebDAVFile;

/**
 * A file on a WebDAV server in the navigator.
 */
public class WebDAVFileNode extends Node
{
  private WebDAVFile m_file;

  public void setData(WebDAVFile file)
  {
    m_file = file;
    setURL(file.getURL());
  }

  public Object getData()
  {
    return m_file;
  }

  public String getShortLabel()
  {
    return m_file.getName();
  }

  public Icon getIcon()
  {
    return m_file.getIcon();
  }

  /** Follows the file to its new URL after a rename on the server. */
  public void renameNode(URL newURL)
  {
    m_file.rename(newURL);
    setURL(newURL);
  }
}
