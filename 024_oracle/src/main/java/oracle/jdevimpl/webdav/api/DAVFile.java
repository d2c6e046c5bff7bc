/*
 * Represents a leaf WebDAV resource shown as a plain file: it never has children, all instances
 * share one lazily loaded generic-file icon, and renaming just points it at the new URL.
 */
package oracle.jdevimpl.webdav.api;

import java.net.URL;

import javax.swing.Icon;

import oracle.jdevimpl.webdav.model.WebDAVFile;

public class DAVFile extends WebDAVContext implements WebDAVFile
{
  private static Icon s_icon = null;
  
  public DAVFile(URL url)
  {
    super(url);
  }
  
  public Icon getIcon()
  {
    if(s_icon == null)
      s_icon = DAVNode.loadIconResource("ICON_GENERIC_FILE");
    
    return s_icon;
  }
  
  public boolean hasChildren()
  {
    return false;
  }
  
  public void rename (URL newURL)
  {
    setURL (newURL);
  }
  
}
