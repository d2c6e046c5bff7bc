/*
 * Non-exiting close listener for Tanar: a transaction dialog result other than CLOSED_OPTION
 * releases the owner's panel binding data control and its status bar.
 */
package oracle.system.view;

import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;

public final class TanarCloseListener extends java.awt.event.WindowAdapter {
  final Tanar owner;
  public void windowClosing(WindowEvent e) {
    int action = Tanar._popupTransactionDialog(owner);
    //ask confirmation if pending transaction exists
    if (action != JOptionPane.CLOSED_OPTION) {
       Tanar.getPanelBinding(owner).releaseDataControl();
       Tanar.getStatusBar(owner).release();
    }
  } 
  public TanarCloseListener(Tanar owner) {
    super(); this.owner = owner;
  }
  
}
