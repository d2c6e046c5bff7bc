package oracle.jdevimpl.webdav.dialog;

/**
 * The dialog that unlocks the selected WebDAV files (shared through WebDAVModel.UNLOCK).
 */
public class UnlockDialog
{
  public UnlockDialog()
  {
  }
}
