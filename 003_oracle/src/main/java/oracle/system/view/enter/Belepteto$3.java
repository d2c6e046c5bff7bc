/*
 * Listens for close requests on the owning form's window. It calls _popupTransactionDialog and,
 * unless that returns -1, releases the data control and the status bar, then exits.
 */
package oracle.system.view.enter;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class Belepteto$3
  extends WindowAdapter
{
  final Belepteto owner;

  public void windowClosing(WindowEvent event)
  {
    int action = Belepteto._popupTransactionDialog(this.owner);
    if (action != -1)
    {
      Belepteto.getPanelBinding(this.owner).releaseDataControl();
      Belepteto.getStatusBar(this.owner).release();
      // System.exit ends the whole JVM, so it runs only after both releases.
      System.exit(0);
    }
  }

  public Belepteto$3(Belepteto owner)
  {
    this.owner = owner;
  }
}
