/*
 * Listens for close requests on the owning form's window. It calls _popupTransactionDialog and,
 * unless that returns -1, releases the data control and then the status bar.
 */
package oracle.system.view.diak;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class TargyakForm$3
  extends WindowAdapter
{
  final TargyakForm owner;

  public void windowClosing(WindowEvent event)
  {
    int action = TargyakForm._popupTransactionDialog(this.owner);
    // A -1 result leaves both untouched. No branch exits the JVM.
    if (action != -1)
    {
      TargyakForm.getPanelBinding(this.owner).releaseDataControl();
      TargyakForm.getStatusBar(this.owner).release();
    }
  }

  public TargyakForm$3(TargyakForm owner)
  {
    this.owner = owner;
  }
}
