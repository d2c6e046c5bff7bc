/*
 * Window listener that cleans up on close without exiting: unless the owner's transaction dialog
 * returns CLOSED_OPTION, it releases the owner's data control and status bar and the program keeps
 * running.
 */
package oracle.system.view;

import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;

public final class FormElBizonyitvanyTempView1CloseListenerFirst extends java.awt.event.WindowAdapter {
  final FormElBizonyitvanyTempView1 owner;
  public void windowClosing(WindowEvent e) {
    int action = FormElBizonyitvanyTempView1._popupTransactionDialog(owner);
    //ask confirmation if pending transaction exists
    if (action != JOptionPane.CLOSED_OPTION) {
       FormElBizonyitvanyTempView1.getPanelBinding(owner).releaseDataControl();
       FormElBizonyitvanyTempView1.getStatusBar(owner).release();
    }
  } 
  /**
   * Stores the owner whose static helpers the handler calls.
   */
  public FormElBizonyitvanyTempView1CloseListenerFirst(FormElBizonyitvanyTempView1 owner) {
    super(); this.owner = owner;
  }
  
}
