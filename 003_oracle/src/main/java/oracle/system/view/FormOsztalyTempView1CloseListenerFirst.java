/*
 * Non-exiting close listener for FormOsztalyTempView1: the owner's transaction dialog result is
 * checked, and anything except CLOSED_OPTION releases the panel binding's data control and the
 * status bar.
 */
package oracle.system.view;

import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;

public final class FormOsztalyTempView1CloseListenerFirst extends java.awt.event.WindowAdapter {
  final FormOsztalyTempView1 owner;
  public void windowClosing(WindowEvent e) {
    int action = FormOsztalyTempView1._popupTransactionDialog(owner);
    //ask confirmation if pending transaction exists
    if (action != JOptionPane.CLOSED_OPTION) {
       FormOsztalyTempView1.getPanelBinding(owner).releaseDataControl();
       FormOsztalyTempView1.getStatusBar(owner).release();
    }
  } 
  public FormOsztalyTempView1CloseListenerFirst(FormOsztalyTempView1 owner) {
    super(); this.owner = owner;
  }
  
}
