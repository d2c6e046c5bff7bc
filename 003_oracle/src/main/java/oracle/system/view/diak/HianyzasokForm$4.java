package oracle.system.view.diak;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class HianyzasokForm$4
  extends WindowAdapter
{
  final HianyzasokForm owner;

  public void windowClosing(WindowEvent event)
  {
    // A -1 result leaves both bound; otherwise both are released and no exit follows.
    int action = HianyzasokForm.mav$_popupTransactionDialog(this.owner);
    if (action != -1)
    {
      HianyzasokForm.ra$panelBinding(this.owner).releaseDataControl();
      HianyzasokForm.ra$statusBar(this.owner).release();
    }
  }

  public HianyzasokForm$4(HianyzasokForm owner)
  {
    this.owner = owner;
  }
}
