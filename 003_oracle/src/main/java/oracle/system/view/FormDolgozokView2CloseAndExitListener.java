/*
 * Close-and-exit handling for FormDolgozokView2: a dialog result other than CLOSED_OPTION releases
 * the panel binding's data control, then the status bar, then exits the JVM with status 0.
 */
package oracle.system.view;

import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;

public final class FormDolgozokView2CloseAndExitListener extends java.awt.event.WindowAdapter {
  final FormDolgozokView2 owner;
  public void windowClosing(WindowEvent e) {
    int action = FormDolgozokView2._popupTransactionDialog(owner);
    //ask confirmation if pending transaction exists
    if (action != JOptionPane.CLOSED_OPTION) {
       FormDolgozokView2.getPanelBinding(owner).releaseDataControl();
       FormDolgozokView2.getStatusBar(owner).release();
      // A CLOSED_OPTION result skips this exit.
      System.exit(0);
    }
  } 
  public FormDolgozokView2CloseAndExitListener(FormDolgozokView2 owner) {
    super(); this.owner = owner;
  }
  
}
