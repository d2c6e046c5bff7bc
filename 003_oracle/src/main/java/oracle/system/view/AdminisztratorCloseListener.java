/*
 * Window listener that, when the owner window is closing, runs the owner's transaction dialog and,
 * unless it returns CLOSED_OPTION, releases the owner's data control and its status bar without
 * exiting.
 */
package oracle.system.view;

import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;

public final class AdminisztratorCloseListener extends java.awt.event.WindowAdapter {
  final Adminisztrator owner;
  public void windowClosing(WindowEvent e) {
    int action = Adminisztrator._popupTransactionDialog(owner);
    //ask confirmation if pending transaction exists
    if (action != JOptionPane.CLOSED_OPTION) {
       Adminisztrator.getPanelBinding(owner).releaseDataControl();
       Adminisztrator.getStatusBar(owner).release();
    }
  } 
  public AdminisztratorCloseListener(Adminisztrator owner) {
    super(); this.owner = owner;
  }
  
}
