/*
 * Listens for close requests on the owning form's window. It calls _popupTransactionDialog and,
 * unless that returns -1, releases the panel binding's data control and then the status bar.
 */
package oracle.system.view.diak;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class BizonyitvanyForm$8
  extends WindowAdapter
{
  final BizonyitvanyForm owner;

  public void windowClosing(WindowEvent event)
  {
    int action = BizonyitvanyForm._popupTransactionDialog(this.owner);
    // With -1 nothing is released. Unlike the base forms' listeners, neither branch exits the JVM.
    if (action != -1)
    {
      BizonyitvanyForm.getPanelBinding(this.owner).releaseDataControl();
      BizonyitvanyForm.getStatusBar(this.owner).release();
    }
  }

  public BizonyitvanyForm$8(BizonyitvanyForm owner)
  {
    this.owner = owner;
  }
}
