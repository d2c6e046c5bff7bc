package oracle.jdevimpl.webapp.common.action;

import java.awt.event.ActionEvent;
import java.util.logging.Level;

import javax.swing.Action;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.share.TransactionToken;
import oracle.bali.xml.share.clipboard.ClipboardManager;
import oracle.jdevimpl.webapp.common.datatransfer.DataTransferUtils;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelDomUtil;

/**
 * A subclass of the <CODE>PasteAction</CODE> that, when there is no cursor
 * but a range selection, replaces the selection with the clipboard contents
 * instead of calling super's implementation.
 * @admindoc pagehierarchy:PasteAction
 */
public class PasteAction extends oracle.bali.xml.model.action.PasteAction
{
  /**
   * The command for when a paste is chosen.
   */
  public static final String PASTE_COMMAND = "webapp_paste";

  /**
   * The constructor.
   */
  public PasteAction(String nameAndMnemonic)
  {
    super(nameAndMnemonic);

    // Use our own action command rather than the inherited one.
    putValue(Action.ACTION_COMMAND_KEY, PASTE_COMMAND);
  }

  /**
   * Performs the action.
   * @param event the action event
   */
  public void actionPerformed(ActionEvent event)
  {
    AbstractModel model =
      ModelDomUtil.getModelOrActiveView(getModel());
    DomPosition cursor = getCursor(model);
    XmlContext context = model.getContext();

    // A cursor, or a range that is empty, goes to the inherited paste. Only a non-empty range
    // takes the replace path below.
    if (cursor != null)
    {
      super.actionPerformed(event);
    }
    else
    {
      TransactionToken token = model.getContext().createTransactionToken();
      // The owner is only set if nothing has claimed the token yet.
      token.setOwnerIfUnset(this);
      boolean success = false;

      model.startTransaction("Paste");

      try
      {
        ClipboardManager clipboardManager = context.getClipboardManager();

        DataTransferUtils.replaceSelection(
          clipboardManager.getContents(), model, model.getSelection(), true,
          token);

        // The commit comes before success is set, so a failing commit still counts as a failed
        // paste.
        model.commitTransaction();
        success = true;
      }
      catch (ThreadDeath td)
      {
        model.rollbackTransaction();
        throw td;
      }
      catch (Throwable t)
      {
        // Any other failure is logged, rolled back and shown to the user, and success stays false.
        model.getLogger().log(Level.SEVERE, "paste", t);
        model.rollbackTransaction();

        String title = model.getTranslatedString("ErrorDuringPasteTitle");
        String message = model.getTranslatedString("ErrorDuringPaste");

        context.showErrorMessage(message, title, t);
      }
      finally
      {
        // This runs on every exit, including a rethrown ThreadDeath, so the token is always
        // dispatched with the outcome.
        TransactionToken.dispatch(token, this, success);
      }
    }
  }

  /**
   * Returns whether the action should be enabled or not.
   * @return whether the action should be enabled or not
   */
  public boolean isEnabledImpl()
  {
    // The action is also enabled when a writable model has a non-empty range selection, even if
    // the superclass would disable it.
    return super.isEnabledImpl() || willReplaceSelection();
  }

  /**
   * Returns whether this paste will replace the existing selection.
   * @return whether this paste will replace the existing selection
   */
  protected boolean willReplaceSelection()
  {
    AbstractModel myModel = getModel();

    if (myModel == null)
    {
      return false;
    }

    AbstractModel model =
      ModelDomUtil.getModelOrActiveView(myModel);
    DomPosition cursor = getCursor(model);

    if (cursor != null)
    {
      return false;
    }

    // The lock covers both the read-only check and the selection read, and is released even on the
    // early return.
    model.acquireReadLock();

    try
    {
      if (model.isReadOnly())
        return false;

      Selection selection = model.getSelection();

      return !selection.isEmpty();
    }
    finally
    {
      model.releaseReadLock();
    }
  }

  /**
   * Returns whether the enabled state should be re-evaluated for the given
   * event, also taking selection changes into account.
   * @param event the model event
   * @return whether updating the action should be re-evaluated or not
   */
  protected boolean needToUpdateEnabled(XmlModelEvent event)
  {
    // Selection changes can flip willReplaceSelection, so they must trigger re-evaluation.
    return super.needToUpdateEnabled(event) ||
      !event.getSelectionsAdded().isEmpty() ||
      !event.getSelectionsRemoved().isEmpty();
  }

  /**
   * The cursor location is read before the lock is taken. A non-empty range then overrides it to
   * null, while an empty range keeps the cursor location.
   */
  private static DomPosition getCursor(AbstractModel model)
  {
    // Returns the cursor location of the selection, or null if the
    // selection is a non-empty range and thus not a cursor.
    DomPosition cursor = model.getSelection().getCursorLocation();

    // See if the selection is a non-empty range, and thus not the cursor.
    model.acquireReadLock();

    try
    {
      if (model.getSelection().hasRangeSelection() &&
        (model.getSelection().getRangeSelection().isEmptyRange() == false))
      {
        cursor = null;
      }
    }
    finally
    {
      model.releaseReadLock();
    }

    return cursor;
  }
}
