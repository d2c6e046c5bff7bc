/*
 * Close listener whose owner type is Info_kulsosoknek: it calls that class's static transaction
 * dialog and, unless CLOSED_OPTION results, releases the data control and status bar without
 * exiting.
 */
package oracle.system.view;

import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;

public final class InfoKulsosoknekCloseListener extends java.awt.event.WindowAdapter {
  final Info_kulsosoknek owner;
  public void windowClosing(WindowEvent e) {
    int action = Info_kulsosoknek._popupTransactionDialog(owner);
    //ask confirmation if pending transaction exists
    if (action != JOptionPane.CLOSED_OPTION) {
       Info_kulsosoknek.getPanelBinding(owner).releaseDataControl();
       Info_kulsosoknek.getStatusBar(owner).release();
    }
  } 
  public InfoKulsosoknekCloseListener(Info_kulsosoknek owner) {
    super(); this.owner = owner;
  }
  
}
