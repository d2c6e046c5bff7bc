/*
 * Window listener that, when its FormOraView1 window is closing, runs the form's transaction
 * dialog and may release the form's resources.
 */
package oracle.system.view.alap;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;

public final class FormOraView1$15 extends WindowAdapter
{
  public void windowClosing(WindowEvent e)
  {
    int val = FormOraView1._popupTransactionDialog(owner);
    // Cleanup is skipped only when the dialog call returns JOptionPane.DEFAULT_OPTION; any other
    // value releases both resources.
    if(val!=JOptionPane.DEFAULT_OPTION)
    {
      FormOraView1.getPanelBinding(owner).releaseDataControl();
      FormOraView1.getStatusBar(owner).release();
    }

  }
  final FormOraView1 owner;

  public FormOraView1$15(FormOraView1 view)
  {
    super();
    owner = view;
  }
}
