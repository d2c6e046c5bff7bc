/*
 * Close-and-exit listener for FormOsztalyView1: when the dialog result is not CLOSED_OPTION, it
 * releases the data control and status bar and terminates the JVM with status 0.
 */
package oracle.system.view;

import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;

public final class FormOsztalyView1CloseAndExitListener extends java.awt.event.WindowAdapter {
  final FormOsztalyView1 owner;
  public void windowClosing(WindowEvent e) {
    int action = FormOsztalyView1._popupTransactionDialog(owner);
    //ask confirmation if pending transaction exists
    if (action != JOptionPane.CLOSED_OPTION) {
       FormOsztalyView1.getPanelBinding(owner).releaseDataControl();
       FormOsztalyView1.getStatusBar(owner).release();
      // Reached only after both releases.
      System.exit(0);
    }
  } 
  public FormOsztalyView1CloseAndExitListener(FormOsztalyView1 owner) {
    super(); this.owner = owner;
  }
  
}
