/*
 * Listens for close requests on the owning form's window. It calls _popupTransactionDialog and,
 * unless that returns -1, releases the data control and then the status bar.
 */
package oracle.system.view.diak;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class SzakkorForm$3
  extends WindowAdapter
{
  final SzakkorForm owner;

  public void windowClosing(WindowEvent event)
  {
    int action = SzakkorForm._popupTransactionDialog(this.owner);
    // A -1 result leaves both untouched. No branch exits the JVM.
    if (action != -1)
    {
      SzakkorForm.getPanelBinding(this.owner).releaseDataControl();
      SzakkorForm.getStatusBar(this.owner).release();
    }
  }

  public SzakkorForm$3(SzakkorForm owner)
  {
    this.owner = owner;
  }
}
