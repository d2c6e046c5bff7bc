/*
 * Listens for close requests on the owning form's window. It calls _popupTransactionDialog and,
 * for any result other than -1, releases the panel binding's data control and the status bar, then
 * exits.
 */
package oracle.system.view.base;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class FormDiakokViewBase$16
  extends WindowAdapter
{
  final FormDiakokViewBase owner;

  public void windowClosing(WindowEvent event)
  {
    int action = FormDiakokViewBase._popupTransactionDialog(this.owner);
    if (action != -1)
    {
      FormDiakokViewBase.getPanelBinding(this.owner).releaseDataControl();
      FormDiakokViewBase.getStatusBar(this.owner).release();
      // Exit runs only after both releases, and it ends the whole JVM, so every other open window
      // closes with it.
      System.exit(0);
    }
  }

  public FormDiakokViewBase$16(FormDiakokViewBase owner)
  {
    this.owner = owner;
  }
}
