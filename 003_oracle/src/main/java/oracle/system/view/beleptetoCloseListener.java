/*
 * Close listener for belepteto windows: the owner's transaction dialog result gates release of its
 * data control and status bar, which is skipped on CLOSED_OPTION, and this listener never exits
 * the program.
 */
package oracle.system.view;

import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;

public final class beleptetoCloseListener extends java.awt.event.WindowAdapter {
  final belepteto owner;
  public void windowClosing(WindowEvent e) {
    int action = belepteto._popupTransactionDialog(owner);
    //ask confirmation if pending transaction exists
    if (action != JOptionPane.CLOSED_OPTION) {
       belepteto.getPanelBinding(owner).releaseDataControl();
       belepteto.getStatusBar(owner).release();
    }
  } 
  public beleptetoCloseListener(belepteto owner) {
    super(); this.owner = owner;
  }
  
}
