/*
 * Handles a close request on a TargyakFormViewAlap window: runs its transaction dialog first, then
 * may release the panel's data control and status bar.
 */
package oracle.system.view.alap;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Ablak bezárásának kezelése. */
public final class TargyakFormViewAlap$3 extends WindowAdapter
  {
    /** Konstruktor. */
    public TargyakFormViewAlap$3(final TargyakFormViewAlap alap)
      {
        super();
        this.outer = alap;
      }
    final TargyakFormViewAlap outer;

    /** Ablak bezárása. */
    public void windowClosing(final WindowEvent e)
      {
        final int option = TargyakFormViewAlap._popupTransactionDialog(this.outer);
        // Any result but -1 releases the data control, then the status bar; -1 leaves both in
        // place.
        if (option != -1)
          {
            TargyakFormViewAlap.getPanelBinding(
              this.outer).releaseDataControl();
            TargyakFormViewAlap.getStatusBar(this.outer).
                             release();
          }
      }
  }
