/*
 * Marks the panel's description as edited by the user on any insert, remove or attribute change in
 * its document. This does not happen while the panel's m_ignoreDescriptionUpdates flag is set.
 */
package oracle.jdevimpl.vcs.util;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public final class DefaultCreateFilterPanelDescriptionListener implements DocumentListener {
  final DefaultCreateFilterPanel panel;
  
  // A description edited by the user is no longer defaulted.
  private void doit() {
    if (!panel.m_ignoreDescriptionUpdates) {
      panel.m_isDefaultingDescription = false;
    }
  }

  public void insertUpdate(DocumentEvent de) {
    doit();
  }

  public void changedUpdate(DocumentEvent de) {
    doit();
  }

  public void removeUpdate(DocumentEvent de) {
    doit();
  }

  public DefaultCreateFilterPanelDescriptionListener(DefaultCreateFilterPanel panel) {
    this.panel = panel;
  }
}
