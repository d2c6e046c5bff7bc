/*
 * Listens for close requests on the owning form's window. It calls _popupTransactionDialog and,
 * for any result other than -1, releases the panel binding's data control and the status bar, then
 * exits.
 */
package oracle.system.view.base;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class FormTargyakUjView1$16
  extends WindowAdapter
{
  final FormTargyakUjView1 owner;

  public void windowClosing(WindowEvent event)
  {
    int action = FormTargyakUjView1._popupTransactionDialog(this.owner);
    if (action != -1)
    {
      FormTargyakUjView1.getPanelBinding(this.owner).releaseDataControl();
      FormTargyakUjView1.getStatusBar(this.owner).release();
      // System.exit stops the whole JVM, so it must stay last, after the data control and the
      // status bar are released.
      System.exit(0);
    }
  }

  public FormTargyakUjView1$16(FormTargyakUjView1 owner)
  {
    this.owner = owner;
  }
}
