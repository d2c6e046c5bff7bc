/*
 * Shows or hides a MessageStructurePanel's header table to match its show-headers control whenever
 * an action fires, reaching both controls through the panel's static accessors.
 */
package oracle.jdevimpl.webservices.tcpmonitor.window;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class HeaderVisibilityListener implements ActionListener {
  final MessageStructurePanel panel;

  public void actionPerformed(ActionEvent e) {
    // Selection is read when each event arrives, so the table's visibility always follows the
    // control's current state.
    if (MessageStructurePanel.getShowHeaders(panel).isSelected())
      MessageStructurePanel.getHeaderTablePanel(panel).setVisible(true);
    else
      MessageStructurePanel.getHeaderTablePanel(panel).setVisible(false);
  }

  public HeaderVisibilityListener(MessageStructurePanel messageStructurePanel) {
    panel = messageStructurePanel;
  }
}
