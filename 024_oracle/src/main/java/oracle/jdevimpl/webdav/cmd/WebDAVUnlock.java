package oracle.jdevimpl.webdav.cmd;

import oracle.jdevimpl.webdav.model.WebDAVModel;
import oracle.jdevimpl.webdav.nav.HostMenuHandler;

/**
 * The Unlock command: lists the selected WebDAV files that are locked and unlocks those the user
 * keeps.
 */
public class WebDAVUnlock extends BaseCmd
{
  public WebDAVUnlock()
  {
    super(HostMenuHandler.WEBDAV_UNLOCK_CMD, WebDAVModel.UNLOCK);
  }
}
