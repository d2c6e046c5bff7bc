package oracle.jdevimpl.webdav.dialog;

import java.awt.Component;
import java.util.List;

import oracle.jdevimpl.webdav.ElementValidator;
import oracle.jdevimpl.webdav.listdialog.ListCommitter;
import oracle.jdevimpl.webdav.listdialog.ListValidator;
import oracle.jdevimpl.webdav.model.WebDAVServiceFactory;
import oracle.jdevimpl.webdav.nav.DAVNodeValidatorFactory;

/**
 * The dialog that locks the selected WebDAV files (shared through WebDAVModel.LOCK): it lists the
 * files that are not locked yet; OK locks those the user keeps, each lock owned by the
 * connection's email address.
 */
public class LockDialog extends BaseDialog
{
  private static final String KEY = "Lock";

  public LockDialog()
  {
  }

  public ListCommitter getCommitter()
  {
    return new ListCommitter()
    {
      public void commit(List items) throws Exception
      {
        WebDAVServiceFactory.getVersionService().lock(items.iterator());
      }
    };
  }

  public String getTitle()
  {
    return getTitle(KEY);
  }

  public String getHintText()
  {
    return getHintText(KEY);
  }

  public String getMessageText()
  {
    return getMessageText(KEY);
  }

  /** Every listed file starts checked. */
  public ListValidator getNodeValidator()
  {
    return null;
  }

  public Component getOptionsCustomizer()
  {
    return null;
  }

  /** The WebDAV files that are not locked. */
  ElementValidator getElementValidator()
  {
    return DAVNodeValidatorFactory.getUnLockFileInstance();
  }
}
