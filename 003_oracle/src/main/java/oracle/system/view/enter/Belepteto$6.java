/*
 * Does the same as Belepteto$3. On a close request it calls _popupTransactionDialog and, unless
 * that returns -1, releases the data control and the status bar, then exits.
 */
package oracle.system.view.enter;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class Belepteto$6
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
      // System.exit must stay last, because nothing after it runs.
      System.exit(0);
    }
  }

  public Belepteto$6(Belepteto owner)
  {
    this.owner = owner;
  }
}
