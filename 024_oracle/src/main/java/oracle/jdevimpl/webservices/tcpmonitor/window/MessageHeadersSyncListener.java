package oracle.jdevimpl.webservices.tcpmonitor.window;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 *
 * When a value is changed in the table, the message needs
 * to be updated with new values.
 *
 *
 */
public final class MessageHeadersSyncListener implements TableModelListener {
  final MessageStructurePanel panel;

  public void tableChanged(TableModelEvent e) {
    // Any table edit marks the panel modified, even when no message is loaded.
    MessageStructurePanel.setModified(panel, true);
    // Copies all headers from the table, not just the changed cell, into the current message.
    if (MessageStructurePanel.getMessage(panel) != null)
      MessageStructurePanel.getMessage(panel).setHeaders(MessageStructurePanel.getTableModel(panel).getHeaders());
  }

  public MessageHeadersSyncListener(MessageStructurePanel messageStructurePanel) {
    panel = messageStructurePanel;
  }
}
