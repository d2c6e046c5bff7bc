/*
 * Handles a close request on a FormSzakkorViewAlap window: runs its transaction dialog first, then
 * may release the panel's data control and status bar.
 */
package oracle.system.view.alap;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Ablak bezárásának kezelése. */
public final class FormSzakkorViewAlap$10 extends WindowAdapter
  {
    /** Konstruktor. */
    public FormSzakkorViewAlap$10(final FormSzakkorViewAlap alap)
      {
        super();
        this.outer = alap;
      }
    final FormSzakkorViewAlap outer;

    /** Ablak bezárása. */
    public void windowClosing(final WindowEvent e)
      {
        final int option = FormSzakkorViewAlap._popupTransactionDialog(this.outer);
        // Any result but -1 releases the data control, then the status bar; -1 leaves both in
        // place.
        if (option != -1)
          {
            FormSzakkorViewAlap.getPanelBinding(
              this.outer).releaseDataControl();
            FormSzakkorViewAlap.getStatusBar(this.outer).
                             release();
          }
      }
  }
