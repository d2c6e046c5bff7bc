/*
 * Window listener that, when its FormVizsgaArchivView1 window is closing, runs the form's
 * transaction dialog and may release the form's resources.
 */
package oracle.system.view.admin;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;

public final class FormVizsgaArchivView1$15 extends WindowAdapter
{
  public void windowClosing(WindowEvent e)
  {
    int val = FormVizsgaArchivView1._popupTransactionDialog(owner);
    // Any result other than JOptionPane.DEFAULT_OPTION releases the data control and then the
    // status bar.
    if(val!=JOptionPane.DEFAULT_OPTION)
    {
      FormVizsgaArchivView1.getPanelBinding(owner).releaseDataControl();
      FormVizsgaArchivView1.getStatusBar(owner).release();
    }

  }
  final FormVizsgaArchivView1 owner;

  public FormVizsgaArchivView1$15(FormVizsgaArchivView1 view)
  {
    super();
    owner = view;
  }
}
