/*
 * Listens for close requests on the owning form's window. It calls _popupTransactionDialog and,
 * unless that returns -1, releases the panel binding's data control and then the status bar.
 */
package oracle.system.view.diak;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class OsztalyzatForm$4
  extends WindowAdapter
{
  final OsztalyzatForm owner;

  public void windowClosing(WindowEvent event)
  {
    int action = OsztalyzatForm._popupTransactionDialog(this.owner);
    // A -1 result skips both releases. This listener never calls System.exit.
    if (action != -1)
    {
      OsztalyzatForm.getPanelBinding(this.owner).releaseDataControl();
      OsztalyzatForm.getStatusBar(this.owner).release();
    }
  }

  public OsztalyzatForm$4(OsztalyzatForm owner)
  {
    this.owner = owner;
  }
}
