package oracle.system.view.enter;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class Intro$3
  extends WindowAdapter
{
  final Intro owner;

  public void windowClosing(WindowEvent event)
  {
    // A -1 result cancels; otherwise both releases must run before exit ends the JVM.
    int action = Intro.mav$_popupTransactionDialog(this.owner);
    if (action != -1)
    {
      Intro.ra$panelBinding(this.owner).releaseDataControl();
      Intro.ra$statusBar(this.owner).release();
      System.exit(0);
    }
  }

  public Intro$3(Intro owner)
  {
    this.owner = owner;
  }
}
