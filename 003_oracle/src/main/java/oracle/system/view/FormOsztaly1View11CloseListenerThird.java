/*
 * Third copy of the non-exiting close handler for FormOsztaly1View11: CLOSED_OPTION from the
 * transaction dialog leaves the data control and status bar unreleased, and any other result
 * releases both.
 */
package oracle.system.view;

import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;

public final class FormOsztaly1View11CloseListenerThird extends java.awt.event.WindowAdapter {
  final FormOsztaly1View11 owner;
  public void windowClosing(WindowEvent e) {
    int action = FormOsztaly1View11._popupTransactionDialog(owner);
    //ask confirmation if pending transaction exists
    if (action != JOptionPane.CLOSED_OPTION) {
       FormOsztaly1View11.getPanelBinding(owner).releaseDataControl();
       FormOsztaly1View11.getStatusBar(owner).release();
    }
  } 
  public FormOsztaly1View11CloseListenerThird(FormOsztaly1View11 owner) {
    super(); this.owner = owner;
  }
  
}
