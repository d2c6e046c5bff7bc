/*
 * Handles a close request on a FormVizsgaViewAlap window: runs its transaction dialog first, then
 * may release the panel's data control and status bar.
 */
package oracle.system.view.alap;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Ablak bezárásának kezelése. */
public final class FormVizsgaViewAlap$9 extends WindowAdapter
  {
    /** Konstruktor. */
    public FormVizsgaViewAlap$9(final FormVizsgaViewAlap alap)
      {
        super();
        this.outer = alap;
      }
    final FormVizsgaViewAlap outer;

    /** Ablak bezárása. */
    public void windowClosing(final WindowEvent e)
      {
        final int option = FormVizsgaViewAlap._popupTransactionDialog(this.outer);
        // Any result but -1 releases the data control, then the status bar; -1 leaves both in
        // place.
        if (option != -1)
          {
            FormVizsgaViewAlap.getPanelBinding(
              this.outer).releaseDataControl();
            FormVizsgaViewAlap.getStatusBar(this.outer).
                             release();
          }
      }
  }
