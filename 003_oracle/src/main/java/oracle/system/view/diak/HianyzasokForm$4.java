/*
 * Listens for close requests on the owning form's window. It calls _popupTransactionDialog and,
 * unless that returns -1, releases the panel binding's data control and then the status bar.
 */
package oracle.system.view.diak;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class HianyzasokForm$4
  extends WindowAdapter
{
  final HianyzasokForm owner;

  public void windowClosing(WindowEvent event)
  {
    int action = HianyzasokForm._popupTransactionDialog(this.owner);
    // A -1 result leaves both untouched. The JVM keeps running either way.
    if (action != -1)
    {
      HianyzasokForm.getPanelBinding(this.owner).releaseDataControl();
      HianyzasokForm.getStatusBar(this.owner).release();
    }
  }

  public HianyzasokForm$4(HianyzasokForm owner)
  {
    this.owner = owner;
  }
}
