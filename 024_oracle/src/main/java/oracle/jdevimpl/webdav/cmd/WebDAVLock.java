package oracle.jdevimpl.webdav.cmd;

import oracle.jdevimpl.webdav.model.WebDAVModel;
import oracle.jdevimpl.webdav.nav.HostMenuHandler;

/**
 * The Lock command: lists the selected WebDAV files that are not locked and locks those the user
 * keeps.
 */
public class WebDAVLock extends BaseCmd
{
  public WebDAVLock()
  {
    super(HostMenuHandler.WEBDAV_LOCK_CMD, WebDAVModel.LOCK);
  }
}
