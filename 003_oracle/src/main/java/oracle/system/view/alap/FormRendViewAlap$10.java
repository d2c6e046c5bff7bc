/*
 * Handles a close request on a FormRendViewAlap window: runs its transaction dialog first, then
 * may release the panel's data control and status bar.
 */
package oracle.system.view.alap;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Ablak bezárásának kezelése. */
public final class FormRendViewAlap$10 extends WindowAdapter
  {
    /** Konstruktor. */
    public FormRendViewAlap$10(final FormRendViewAlap alap)
      {
        super();
        this.outer = alap;
      }
    final FormRendViewAlap outer;

    /** Ablak bezárása. */
    public void windowClosing(final WindowEvent e)
      {
        final int option = FormRendViewAlap._popupTransactionDialog(this.outer);
        // Any result but -1 releases the data control, then the status bar; -1 leaves both in
        // place.
        if (option != -1)
          {
            FormRendViewAlap.getPanelBinding(
              this.outer).releaseDataControl();
            FormRendViewAlap.getStatusBar(this.outer).
                             release();
          }
      }
  }
