/*
 * Listens for close requests on the owning form's window. It calls _popupTransactionDialog and,
 * unless that returns -1, releases the data control and the status bar.
 */
package oracle.system.view.diak;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class Diak_nyito$12
  extends WindowAdapter
{
  final Diak_nyito owner;

  public void windowClosing(WindowEvent event)
  {
    int action = Diak_nyito._popupTransactionDialog(this.owner);
    // A -1 result skips both releases. The JVM keeps running in either case.
    if (action != -1)
    {
      Diak_nyito.getPanelBinding(this.owner).releaseDataControl();
      Diak_nyito.getStatusBar(this.owner).release();
    }
  }

  public Diak_nyito$12(Diak_nyito owner)
  {
    this.owner = owner;
  }
}
