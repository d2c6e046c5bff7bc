/*
 * Listens for close requests on the owning form's window. Like Informacio_kulsosoknek$1, it calls
 * _popupTransactionDialog and, for any result except -1, releases the data control and the status
 * bar.
 */
package oracle.system.view.enter;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class Informacio_kulsosoknek$3
  extends WindowAdapter
{
  final Informacio_kulsosoknek owner;

  public void windowClosing(WindowEvent event)
  {
    int action = Informacio_kulsosoknek._popupTransactionDialog(this.owner);
    // With -1 nothing is released. No branch calls System.exit.
    if (action != -1)
    {
      Informacio_kulsosoknek.getPanelBinding(this.owner).releaseDataControl();
      Informacio_kulsosoknek.getStatusBar(this.owner).release();
    }
  }

  public Informacio_kulsosoknek$3(Informacio_kulsosoknek owner)
  {
    this.owner = owner;
  }
}
