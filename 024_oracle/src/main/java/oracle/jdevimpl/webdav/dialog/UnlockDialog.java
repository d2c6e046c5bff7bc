package oracle.jdevimpl.webdav.dialog;

import java.awt.Component;
import java.util.List;

import oracle.jdevimpl.webdav.ElementValidator;
import oracle.jdevimpl.webdav.listdialog.ListCommitter;
import oracle.jdevimpl.webdav.listdialog.ListValidator;
import oracle.jdevimpl.webdav.model.WebDAVServiceFactory;
import oracle.jdevimpl.webdav.nav.DAVNodeValidatorFactory;

/**
 * The dialog that unlocks the selected WebDAV files (shared through WebDAVModel.UNLOCK): it lists
 * the files that are locked; OK releases the user's locks on those the user keeps.
 */
public class UnlockDialog extends BaseDialog
{
  private static final String KEY = "Unlock";

  public UnlockDialog()
  {
  }

  public ListCommitter getCommitter()
  {
    return new ListCommitter()
    {
      public void commit(List items) throws Exception
      {
        WebDAVServiceFactory.getVersionService().unlock(items.iterator());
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

  /** The WebDAV files that are locked. */
  ElementValidator getElementValidator()
  {
    return DAVNodeValidatorFactory.getLockFileInstance();
  }
}
