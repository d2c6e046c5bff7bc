/*
 * Window listener that terminates the application when FormVwDOsztalyokView1 closes, provided its
 * transaction dialog returns something other than CLOSED_OPTION; the data control and status bar
 * are released first.
 */
package oracle.system.view;

import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;

public final class FormVwDOsztalyokView1CloseAndExitListener extends java.awt.event.WindowAdapter {
  final FormVwDOsztalyokView1 owner;
  public void windowClosing(WindowEvent e) {
    int action = FormVwDOsztalyokView1._popupTransactionDialog(owner);
    //ask confirmation if pending transaction exists
    if (action != JOptionPane.CLOSED_OPTION) {
       FormVwDOsztalyokView1.getPanelBinding(owner).releaseDataControl();
       FormVwDOsztalyokView1.getStatusBar(owner).release();
      // Nothing placed after this line would execute.
      System.exit(0);
    }
  } 
  public FormVwDOsztalyokView1CloseAndExitListener(FormVwDOsztalyokView1 owner) {
    super(); this.owner = owner;
  }
  
}
