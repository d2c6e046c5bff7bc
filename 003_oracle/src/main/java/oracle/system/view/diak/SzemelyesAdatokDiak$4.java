/*
 * Listens for close requests on the owning form's window. It calls _popupTransactionDialog and,
 * for any result except -1, releases the panel binding's data control and then the status bar.
 */
package oracle.system.view.diak;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class SzemelyesAdatokDiak$4
  extends WindowAdapter
{
  final SzemelyesAdatokDiak owner;

  public void windowClosing(WindowEvent event)
  {
    int action = SzemelyesAdatokDiak._popupTransactionDialog(this.owner);
    // When the result is -1 nothing is released. The JVM is never exited here.
    if (action != -1)
    {
      SzemelyesAdatokDiak.getPanelBinding(this.owner).releaseDataControl();
      SzemelyesAdatokDiak.getStatusBar(this.owner).release();
    }
  }

  public SzemelyesAdatokDiak$4(SzemelyesAdatokDiak owner)
  {
    this.owner = owner;
  }
}
