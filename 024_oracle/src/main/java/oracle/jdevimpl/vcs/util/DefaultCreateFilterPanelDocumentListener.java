/*
 * On every document change, fires "isComplete" with the opposite value as the old value, so the
 * event is not dropped as unchanged. It then asks the panel to refresh its default description.
 */
package oracle.jdevimpl.vcs.util;

import javax.swing.event.DocumentEvent;

public final class DefaultCreateFilterPanelDocumentListener extends SimpleDocumentListener {
  final DefaultCreateFilterPanel panel;

  protected void update(final DocumentEvent de) {
    boolean isComplete = panel.isComplete();
    panel.firePropertyChange("isComplete", !isComplete, isComplete);
    panel.updateDefaultDescription();
  }

  public DefaultCreateFilterPanelDocumentListener(final DefaultCreateFilterPanel panel) {
    super();
    this.panel = panel;
  }
}
