/*
 * Window listener that, when its FormOraView1 window is closing, runs the form's transaction
 * dialog, then may release the form's resources and end the program.
 */
package oracle.system.view.alap;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;

public final class FormOraView1$16 extends WindowAdapter
{
  public void windowClosing(WindowEvent e)
  {
    int val = FormOraView1._popupTransactionDialog(owner);
    if(val!=JOptionPane.DEFAULT_OPTION)
    {
      FormOraView1.getPanelBinding(owner).releaseDataControl();
      FormOraView1.getStatusBar(owner).release();
      // The exit has to come after both releases, because System.exit ends the JVM and nothing
      // placed after it would run.
      System.exit(0);
    }

  }
  final FormOraView1 owner;

  public FormOraView1$16(FormOraView1 view)
  {
    super();
    owner = view;
  }
}
