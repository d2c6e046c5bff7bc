/*
 * Listens for close requests on the owning form's window. It calls _popupTransactionDialog and,
 * unless that returns -1, releases the data control and the status bar.
 */
package oracle.system.view.enter;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class Intro$4
  extends WindowAdapter
{
  final Intro owner;

  public void windowClosing(WindowEvent event)
  {
    int action = Intro._popupTransactionDialog(this.owner);
    // Unlike Intro$3, this listener releases resources without exiting the JVM.
    if (action != -1)
    {
      Intro.getPanelBinding(this.owner).releaseDataControl();
      Intro.getStatusBar(this.owner).release();
    }
  }

  public Intro$4(Intro owner)
  {
    this.owner = owner;
  }
}
