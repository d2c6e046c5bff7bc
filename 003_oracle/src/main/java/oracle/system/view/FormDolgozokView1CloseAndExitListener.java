/*
 * Window listener that shuts the application down on close, unless the owner's transaction dialog
 * answers CLOSED_OPTION; in that case nothing is released and the process keeps running.
 */
package oracle.system.view;

import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;

public final class FormDolgozokView1CloseAndExitListener extends java.awt.event.WindowAdapter {
  final FormDolgozokView1 owner;
  public void windowClosing(WindowEvent e) {
    int action = FormDolgozokView1._popupTransactionDialog(owner);
    //ask confirmation if pending transaction exists
    if (action != JOptionPane.CLOSED_OPTION) {
       FormDolgozokView1.getPanelBinding(owner).releaseDataControl();
       FormDolgozokView1.getStatusBar(owner).release();
      // Runs only after both releases.
      System.exit(0);
    }
  } 
  public FormDolgozokView1CloseAndExitListener(FormDolgozokView1 owner) {
    super(); this.owner = owner;
  }
  
}
