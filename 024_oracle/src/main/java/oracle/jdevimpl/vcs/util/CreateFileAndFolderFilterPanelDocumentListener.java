/*
 * On every document change, fires an "isComplete" property change on the panel, passing the
 * opposite of the current value as the old value. Because the two values always differ, the event
 * is not dropped as unchanged, and listeners hear about each edit.
 */
package oracle.jdevimpl.vcs.util;

import javax.swing.event.DocumentEvent;

public final class CreateFileAndFolderFilterPanelDocumentListener extends SimpleDocumentListener {
  final CreateFileAndFolderFilterPanel panel;

  protected void update(DocumentEvent de) {
    boolean isComplete = panel.isComplete();
    panel.firePropertyChange("isComplete", !isComplete, isComplete);
  }

  public CreateFileAndFolderFilterPanelDocumentListener(CreateFileAndFolderFilterPanel panel) {
    super();
    this.panel = panel;
  }
}
