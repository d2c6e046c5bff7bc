/*
 * Listens for close requests on the owning form's window. It calls _popupTransactionDialog and,
 * unless that returns -1, releases the data control and then the status bar.
 */
package oracle.system.view.diak;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class VizsgakForm$3
  extends WindowAdapter
{
  final VizsgakForm owner;

  public void windowClosing(WindowEvent event)
  {
    int action = VizsgakForm._popupTransactionDialog(this.owner);
    // A -1 result leaves both untouched. No branch exits the JVM.
    if (action != -1)
    {
      VizsgakForm.getPanelBinding(this.owner).releaseDataControl();
      VizsgakForm.getStatusBar(this.owner).release();
    }
  }

  public VizsgakForm$3(VizsgakForm owner)
  {
    this.owner = owner;
  }
}
