/*
 * Handles a close request on a FormTargyakUjAlapView1 window: runs its transaction dialog first,
 * then may release the panel's data control and status bar.
 */
package oracle.system.view.alap;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Ablak bezárásának kezelése. */
public final class FormTargyakUjAlapView1$10 extends WindowAdapter
  {
    /** Konstruktor. */
    public FormTargyakUjAlapView1$10(final FormTargyakUjAlapView1 view)
      {
        super();
        this.outer = view;
      }
    final FormTargyakUjAlapView1 outer;

    /** Ablak bezárása. */
    public void windowClosing(final WindowEvent e)
      {
        final int option = FormTargyakUjAlapView1._popupTransactionDialog(this.outer);
        // Any result but -1 releases the data control, then the status bar; -1 leaves both in
        // place and the handler does nothing more.
        if (option != -1)
          {
            FormTargyakUjAlapView1.getPanelBinding(
              this.outer).releaseDataControl();
            FormTargyakUjAlapView1.getStatusBar(this.outer).
                             release();
          }
      }
  }
