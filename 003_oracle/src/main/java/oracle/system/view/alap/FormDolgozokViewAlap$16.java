/*
 * Window listener that, when its FormDolgozokViewAlap window is closing, runs the form's
 * transaction dialog and may release the form's resources.
 */
package oracle.system.view.alap;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;

public final class FormDolgozokViewAlap$16 extends WindowAdapter
{
  public void windowClosing(WindowEvent e)
  {
    int val = FormDolgozokViewAlap._popupTransactionDialog(owner);
    // Any result other than JOptionPane.DEFAULT_OPTION releases the panel binding's data control
    // and then the status bar.
    if(val!=JOptionPane.DEFAULT_OPTION)
    {
      FormDolgozokViewAlap.getPanelBinding(owner).releaseDataControl();
      FormDolgozokViewAlap.getStatusBar(owner).release();
    }

  }
  final FormDolgozokViewAlap owner;

  public FormDolgozokViewAlap$16(FormDolgozokViewAlap alap)
  {
    super();
    owner = alap;
  }
}
