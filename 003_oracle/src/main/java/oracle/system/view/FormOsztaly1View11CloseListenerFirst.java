/*
 * Close listener for FormOsztaly1View11 that does not exit: the owner's transaction dialog result
 * gates release of its data control and status bar, which is skipped only on CLOSED_OPTION.
 */
package oracle.system.view;

import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;

public final class FormOsztaly1View11CloseListenerFirst extends java.awt.event.WindowAdapter {
  final FormOsztaly1View11 owner;
  public void windowClosing(WindowEvent e) {
    int action = FormOsztaly1View11._popupTransactionDialog(owner);
    //ask confirmation if pending transaction exists
    if (action != JOptionPane.CLOSED_OPTION) {
       FormOsztaly1View11.getPanelBinding(owner).releaseDataControl();
       FormOsztaly1View11.getStatusBar(owner).release();
    }
  } 
  public FormOsztaly1View11CloseListenerFirst(FormOsztaly1View11 owner) {
    super(); this.owner = owner;
  }
  
}
