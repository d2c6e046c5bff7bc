/*
 * Window listener that, when its FormDiakokViewAlap window is closing, runs the form's transaction
 * dialog and may release the form's resources.
 */
package oracle.system.view.alap;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;

public final class FormDiakokViewAlap$16 extends WindowAdapter
{
  public void windowClosing(WindowEvent e)
  {
    int val = FormDiakokViewAlap._popupTransactionDialog(owner);
    // Any result other than JOptionPane.DEFAULT_OPTION releases the data control and then the
    // status bar.
    if(val!=JOptionPane.DEFAULT_OPTION)
    {
      FormDiakokViewAlap.getPanelBinding(owner).releaseDataControl();
      FormDiakokViewAlap.getStatusBar(owner).release();
    }

  }
  final FormDiakokViewAlap owner;

  public FormDiakokViewAlap$16(FormDiakokViewAlap alap)
  {
    super();
    owner = alap;
  }
}
