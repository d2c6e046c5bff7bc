package oracle.system.view.diak;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class FormOsztalyokViewDiak$7
  extends WindowAdapter
{
  final FormOsztalyokViewDiak owner;

  public void windowClosing(WindowEvent event)
  {
    // Any result except -1 frees the data control, then the status bar; the JVM keeps running.
    int action = FormOsztalyokViewDiak.mav$_popupTransactionDialog(this.owner);
    if (action != -1)
    {
      FormOsztalyokViewDiak.ra$panelBinding(this.owner).releaseDataControl();
      FormOsztalyokViewDiak.ra$statusBar(this.owner).release();
    }
  }

  public FormOsztalyokViewDiak$7(FormOsztalyokViewDiak owner)
  {
    this.owner = owner;
  }
}
