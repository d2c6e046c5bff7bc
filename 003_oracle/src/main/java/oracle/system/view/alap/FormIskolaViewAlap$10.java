/*
 * Window listener that, when its FormIskolaViewAlap window is closing, runs the form's transaction
 * dialog and may release the form's resources.
 */
package oracle.system.view.alap;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;

public final class FormIskolaViewAlap$10 extends WindowAdapter
{
  public void windowClosing(WindowEvent e)
  {
    int val = FormIskolaViewAlap._popupTransactionDialog(owner);
    // Any result other than JOptionPane.DEFAULT_OPTION releases the data control and then the
    // status bar.
    if(val!=JOptionPane.DEFAULT_OPTION)
    {
      FormIskolaViewAlap.getPanelBinding(owner).releaseDataControl();
      FormIskolaViewAlap.getStatusBar(owner).release();
    }

  }
  final FormIskolaViewAlap owner;

  public FormIskolaViewAlap$10(FormIskolaViewAlap alap)
  {
    super();
    owner = alap;
  }
}
