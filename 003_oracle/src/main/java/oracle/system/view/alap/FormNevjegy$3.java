/*
 * Window listener that, when its FormNevjegy window is closing, runs the form's transaction dialog
 * and may release the form's resources.
 */
package oracle.system.view.alap;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;

public final class FormNevjegy$3 extends WindowAdapter
{
  public void windowClosing(WindowEvent e)
  {
    int val = FormNevjegy._popupTransactionDialog(owner);
    // Any result other than JOptionPane.DEFAULT_OPTION releases the data control and then the
    // status bar.
    if(val!=JOptionPane.DEFAULT_OPTION)
    {
      FormNevjegy.getPanelBinding(owner).releaseDataControl();
      FormNevjegy.getStatusBar(owner).release();
    }

  }
  final FormNevjegy owner;

  public FormNevjegy$3(FormNevjegy form)
  {
    super();
    owner = form;
  }
}
