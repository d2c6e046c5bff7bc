package oracle.system.view.base;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class FormDiakokViewBase$16
  extends WindowAdapter
{
  final FormDiakokViewBase owner;

  public void windowClosing(WindowEvent event)
  {
    int action = FormDiakokViewBase.mav$_popupTransactionDialog(this.owner);
    // A -1 result cancels closing; otherwise both releases must run before exit, which ends the
    // JVM.
    if (action != -1)
    {
      FormDiakokViewBase.ra$panelBinding(this.owner).releaseDataControl();
      FormDiakokViewBase.ra$statusBar(this.owner).release();
      System.exit(0);
    }
  }

  public FormDiakokViewBase$16(FormDiakokViewBase owner)
  {
    this.owner = owner;
  }
}
