/*
 * Gallery wizard that creates a WebDAV connection by opening a ConnectionDialog, with a localized
 * label, description and icon.
 */
package oracle.jdevimpl.webdav.tool.connection;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.wizard.Wizard;
import oracle.jdevimpl.webdav.resource.WebDAVArb;

public class WebDAVConnection extends Wizard 
{
  public WebDAVConnection()
  {
    super();
  }
  
  /**
   * Returns true if Wizard available.
   */
  public boolean isAvailable(Context context)
  {
    // Offered for any non-null context.
    return ((context != null));
  }

  public boolean invoke(Context context)
  {
    ConnectionDialog dialog = new ConnectionDialog();
    // The context is not used. The result is simply whether the dialog created a connection.
    if (dialog.createConnection())
     return true;
    else
      return false;
  }

  public String getShortLabel()
  {
    return WebDAVArb.getString(WebDAVArb.WEBDAV_GALLERY);
  }

  public String getLongLabel()
  {
    return WebDAVArb.getString(WebDAVArb.WEBDAV_GALLERY_DESCRIPTION);
  }
  
  public Icon getIcon()
  {
    return WebDAVArb.getIcon(WebDAVArb.ICON_HOSTING_SERVICE_CONNECTION);
  }
}
