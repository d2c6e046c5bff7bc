/*
 * Window listener that, when its FormVizsgaView1 window is closing, runs the form's transaction
 * dialog and may release the form's resources.
 */
package oracle.system.view.admin;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;

public final class FormVizsgaView1$16 extends WindowAdapter
{
  public void windowClosing(WindowEvent e)
  {
    int val = FormVizsgaView1._popupTransactionDialog(owner);
    // Cleanup is skipped only when the dialog call returns JOptionPane.DEFAULT_OPTION; any other
    // value releases both.
    if(val!=JOptionPane.DEFAULT_OPTION)
    {
      FormVizsgaView1.getPanelBinding(owner).releaseDataControl();
      FormVizsgaView1.getStatusBar(owner).release();
    }

  }
  final FormVizsgaView1 owner;

  public FormVizsgaView1$16(FormVizsgaView1 view)
  {
    super();
    owner = view;
  }
}
