/*
 * Duplicate of the First listener for FormOraArchivView1: a dialog result other than CLOSED_OPTION
 * releases the owner's data control and status bar, and the program is not exited.
 */
package oracle.system.view;

import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;

public final class FormOraArchivView1CloseListenerSecond extends java.awt.event.WindowAdapter {
  final FormOraArchivView1 owner;
  public void windowClosing(WindowEvent e) {
    int action = FormOraArchivView1._popupTransactionDialog(owner);
    //ask confirmation if pending transaction exists
    if (action != JOptionPane.CLOSED_OPTION) {
       FormOraArchivView1.getPanelBinding(owner).releaseDataControl();
       FormOraArchivView1.getStatusBar(owner).release();
    }
  } 
  public FormOraArchivView1CloseListenerSecond(FormOraArchivView1 owner) {
    super(); this.owner = owner;
  }
  
}
