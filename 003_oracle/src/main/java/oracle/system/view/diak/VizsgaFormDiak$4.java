/*
 * Listens for close requests on the owning form's window. It calls _popupTransactionDialog and,
 * unless that returns -1, releases the panel binding's data control and then the status bar.
 */
package oracle.system.view.diak;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class VizsgaFormDiak$4
  extends WindowAdapter
{
  final VizsgaFormDiak owner;

  public void windowClosing(WindowEvent event)
  {
    int action = VizsgaFormDiak._popupTransactionDialog(this.owner);
    // A -1 result skips both releases. This listener never calls System.exit.
    if (action != -1)
    {
      VizsgaFormDiak.getPanelBinding(this.owner).releaseDataControl();
      VizsgaFormDiak.getStatusBar(this.owner).release();
    }
  }

  public VizsgaFormDiak$4(VizsgaFormDiak owner)
  {
    this.owner = owner;
  }
}
