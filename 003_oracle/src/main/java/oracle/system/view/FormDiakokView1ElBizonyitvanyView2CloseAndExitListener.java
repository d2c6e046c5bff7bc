/*
 * Closes the owner window and ends the program: the transaction dialog result decides, and any
 * result other than CLOSED_OPTION releases the data control and status bar before exiting.
 */
package oracle.system.view;

import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;

public final class FormDiakokView1ElBizonyitvanyView2CloseAndExitListener extends java.awt.event.WindowAdapter {
  final FormDiakokView1ElBizonyitvanyView2 owner;
  public void windowClosing(WindowEvent e) {
    int action = FormDiakokView1ElBizonyitvanyView2._popupTransactionDialog(owner);
    //ask confirmation if pending transaction exists
    if (action != JOptionPane.CLOSED_OPTION) {
       FormDiakokView1ElBizonyitvanyView2.getPanelBinding(owner).releaseDataControl();
       FormDiakokView1ElBizonyitvanyView2.getStatusBar(owner).release();
      // Status 0 ends the JVM, so the two releases must come before this call.
      System.exit(0);
    }
  } 
  public FormDiakokView1ElBizonyitvanyView2CloseAndExitListener(FormDiakokView1ElBizonyitvanyView2 owner) {
    super(); this.owner = owner;
  }
  
}
