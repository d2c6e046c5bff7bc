/*
 * Close-and-exit listener for FormOsztaly1View11: after a dialog result other than CLOSED_OPTION,
 * it releases the data control and status bar, then calls System.exit(0).
 */
package oracle.system.view;

import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;

public final class FormOsztaly1View11CloseAndExitListener extends java.awt.event.WindowAdapter {
  final FormOsztaly1View11 owner;
  public void windowClosing(WindowEvent e) {
    int action = FormOsztaly1View11._popupTransactionDialog(owner);
    //ask confirmation if pending transaction exists
    if (action != JOptionPane.CLOSED_OPTION) {
       FormOsztaly1View11.getPanelBinding(owner).releaseDataControl();
       FormOsztaly1View11.getStatusBar(owner).release();
      // Must stay last, because no code after it would run.
      System.exit(0);
    }
  } 
  public FormOsztaly1View11CloseAndExitListener(FormOsztaly1View11 owner) {
    super(); this.owner = owner;
  }
  
}
