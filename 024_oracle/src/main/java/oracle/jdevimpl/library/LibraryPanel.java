package oracle.jdevimpl.library;

import javax.swing.JPanel;

import oracle.ide.dialogs.MessageDialog;
import oracle.jdeveloper.library.ListWrapper;

/**
 * A page of the Manage Libraries dialog (add-ins register theirs with
 * {@link LibraryManagementPanel}): it is given the library lists, shows its libraries and saves
 * its edits when the dialog is confirmed.
 */
public abstract class LibraryPanel extends JPanel
{
  /** The help topic of the page. */
  public abstract String getHelpId();

  /** Fills the page from the dialog's library lists. */
  public abstract void initPanel(ListWrapper[] lists);

  /** The library lists as the page has edited them. */
  public abstract ListWrapper[] getLibraryLists();

  /** Saves the page's edits; false (the dialog stays open) when they do not pass its checks. */
  public abstract boolean commitChanges();

  /** Shows an error message over this page. */
  protected void showError(String errMsg, String title)
  {
    MessageDialog.error(this, errMsg, title, null);
  }
}
