/*
 * Listens for close requests on the owning form's window. It calls _popupTransactionDialog and,
 * for any result except -1, releases the panel binding's data control and then the owner's status
 * bar.
 */
package oracle.system.view.diak;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class JelszoValtoztatasForm$5
  extends WindowAdapter
{
  final JelszoValtoztatasForm owner;

  public void windowClosing(WindowEvent event)
  {
    int action = JelszoValtoztatasForm._popupTransactionDialog(this.owner);
    // When the result is -1 nothing is released, and no branch exits the JVM.
    if (action != -1)
    {
      JelszoValtoztatasForm.getPanelBinding(this.owner).releaseDataControl();
      JelszoValtoztatasForm.getStatusBar(this.owner).release();
    }
  }

  public JelszoValtoztatasForm$5(JelszoValtoztatasForm owner)
  {
    this.owner = owner;
  }
}
