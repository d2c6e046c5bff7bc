/*
 * Forwards any action event to the panel so it recomputes its default description; the event
 * itself is not read.
 */
package oracle.jdevimpl.vcs.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class DefaultCreateFilterPanelActionListener implements ActionListener {
  final DefaultCreateFilterPanel panel;

  public void actionPerformed(final ActionEvent ae) {
    panel.updateDefaultDescription();
  }

  public DefaultCreateFilterPanelActionListener(final DefaultCreateFilterPanel panel) {
    this.panel = panel;
  }
}
