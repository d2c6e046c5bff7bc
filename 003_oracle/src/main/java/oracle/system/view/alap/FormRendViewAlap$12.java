/*
 * Handles a close request on a FormRendViewAlap window: its transaction dialog runs first, and the
 * answer decides whether the data control and status bar are released.
 */
package oracle.system.view.alap;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Ablak bezárásának kezelése. */
public final class FormRendViewAlap$12 extends WindowAdapter
  {
    /** Konstruktor. */
    public FormRendViewAlap$12(final FormRendViewAlap alap)
      {
        super();
        this.outer = alap;
      }
    final FormRendViewAlap outer;

    /** Ablak bezárása. */
    public void windowClosing(final WindowEvent e)
      {
        final int option = FormRendViewAlap._popupTransactionDialog(this.outer);
        // A result of -1 skips both releases; any other value releases the data control before the
        // status bar.
        if (option != -1)
          {
            FormRendViewAlap.getPanelBinding(
              this.outer).releaseDataControl();
            FormRendViewAlap.getStatusBar(this.outer).
                             release();
          }
      }
  }
