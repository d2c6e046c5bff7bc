/*
 * On each action, reads the panel's receive-operation checkbox and enables or disables the panel's
 * other fields to match whether it is selected.
 */
package oracle.jdevimpl.webservices.wizard.publish;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class JMSReplyDestinationPanel$1 implements ActionListener {
  public void actionPerformed(ActionEvent e){
      boolean enabled = JMSReplyDestinationPanel.getHasReceiveOperation(panel).isSelected();
      JMSReplyDestinationPanel.enableOtherFields(panel, enabled);
  }
  
  final JMSReplyDestinationPanel panel;
  
  public JMSReplyDestinationPanel$1(JMSReplyDestinationPanel panel) {
    this.panel = panel;
  }
}
