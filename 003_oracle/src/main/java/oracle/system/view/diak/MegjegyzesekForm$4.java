/*
 * Listens for close requests on the owning form's window. It calls _popupTransactionDialog and,
 * unless that returns -1, releases the panel binding's data control and then the status bar.
 */
package oracle.system.view.diak;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class MegjegyzesekForm$4
  extends WindowAdapter
{
  final MegjegyzesekForm owner;

  public void windowClosing(WindowEvent event)
  {
    int action = MegjegyzesekForm._popupTransactionDialog(this.owner);
    // A -1 result skips both releases. This listener never calls System.exit.
    if (action != -1)
    {
      MegjegyzesekForm.getPanelBinding(this.owner).releaseDataControl();
      MegjegyzesekForm.getStatusBar(this.owner).release();
    }
  }

  public MegjegyzesekForm$4(MegjegyzesekForm owner)
  {
    this.owner = owner;
  }
}
