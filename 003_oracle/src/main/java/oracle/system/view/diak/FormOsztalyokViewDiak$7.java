/*
 * Listens for close requests on the owning form's window. It calls _popupTransactionDialog and,
 * for any result except -1, releases the panel binding's data control and then its status bar.
 */
package oracle.system.view.diak;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class FormOsztalyokViewDiak$7
  extends WindowAdapter
{
  final FormOsztalyokViewDiak owner;

  public void windowClosing(WindowEvent event)
  {
    int action = FormOsztalyokViewDiak._popupTransactionDialog(this.owner);
    // When the result is -1 both releases are skipped. Neither branch exits the JVM.
    if (action != -1)
    {
      FormOsztalyokViewDiak.getPanelBinding(this.owner).releaseDataControl();
      FormOsztalyokViewDiak.getStatusBar(this.owner).release();
    }
  }

  public FormOsztalyokViewDiak$7(FormOsztalyokViewDiak owner)
  {
    this.owner = owner;
  }
}
