/*
 * Handles a close request on a FormTargyakUjAlapView1 window: runs its transaction dialog and,
 * unless it returns -1, releases the data control and status bar and then ends the process.
 */
package oracle.system.view.alap;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Ablak bezárásának kezelése, utána kilépés az alkalmazásból. */
public final class FormTargyakUjAlapView1$16 extends WindowAdapter
  {
    /** Konstruktor. */
    public FormTargyakUjAlapView1$16(final FormTargyakUjAlapView1 view)
      {
        super();
        this.outer = view;
      }
    final FormTargyakUjAlapView1 outer;

    /** Ablak bezárása. */
    public void windowClosing(final WindowEvent e)
      {
        final int option = FormTargyakUjAlapView1._popupTransactionDialog(this.outer);
        if (option != -1)
          {
            FormTargyakUjAlapView1.getPanelBinding(
              this.outer).releaseDataControl();
            FormTargyakUjAlapView1.getStatusBar(this.outer).
                             release();
            // Exit comes last so both releases finish first; a -1 result skips all three steps and
            // the process keeps running.
            System.exit(0);
          }
      }
  }
