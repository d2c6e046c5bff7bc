/*
 * Listens for close requests on the owning form's window. It calls _popupTransactionDialog and,
 * unless that returns -1, releases the data control and the status bar, then exits.
 */
package oracle.system.view.enter;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class Intro$3
  extends WindowAdapter
{
  final Intro owner;

  public void windowClosing(WindowEvent event)
  {
    int action = Intro._popupTransactionDialog(this.owner);
    if (action != -1)
    {
      Intro.getPanelBinding(this.owner).releaseDataControl();
      Intro.getStatusBar(this.owner).release();
      // Exit comes last because System.exit stops the whole JVM.
      System.exit(0);
    }
  }

  public Intro$3(Intro owner)
  {
    this.owner = owner;
  }
}
