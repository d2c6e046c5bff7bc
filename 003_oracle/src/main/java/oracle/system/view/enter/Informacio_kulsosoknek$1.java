/*
 * Listens for close requests on the owning form's window. It calls _popupTransactionDialog and,
 * for any result other than -1, releases the panel binding's data control and then the status bar.
 */
package oracle.system.view.enter;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class Informacio_kulsosoknek$1
  extends WindowAdapter
{
  final Informacio_kulsosoknek owner;

  public void windowClosing(WindowEvent event)
  {
    int action = Informacio_kulsosoknek._popupTransactionDialog(this.owner);
    // When the result is -1 both releases are skipped. The JVM is not exited in either case.
    if (action != -1)
    {
      Informacio_kulsosoknek.getPanelBinding(this.owner).releaseDataControl();
      Informacio_kulsosoknek.getStatusBar(this.owner).release();
    }
  }

  public Informacio_kulsosoknek$1(Informacio_kulsosoknek owner)
  {
    this.owner = owner;
  }
}
