package oracle.jdevimpl.webdav.dialog;

/**
 * The dialog that locks the selected WebDAV files (shared through WebDAVModel.LOCK).
 */
public class LockDialog
{
  public LockDialog()
  {
  }
}
