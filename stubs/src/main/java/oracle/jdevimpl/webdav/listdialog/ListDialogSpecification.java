// Stand-in for the WebDAV add-in's list-dialog library (its package ships no classes): what a list dialog shows and does with the items the user keeps.
package oracle.jdevimpl.webdav.listdialog;

import java.awt.Component;
import java.awt.Dimension;

public interface ListDialogSpecification
{
  /** Does the work on the items the user kept. */
  ListCommitter getCommitter();

  boolean isLayoutVertical();

  /** The message shown when no item qualifies. */
  String getMessageText();

  /** Whether the user may change which items are kept. */
  boolean isModifiable();

  ListValidator getNodeValidator();

  /** The dialog's size, or null for its preferred size. */
  Dimension getSize();

  boolean isWatcherIndeterminate();

  /** Options shown below the list, or null. */
  Component getOptionsCustomizer();

  /** The dialog's title. */
  String getTitle();

  /** The text above the list. */
  String getHintText();
}
