/*
 * Close handler for a publikus frame. It asks the transaction dialog first, then either exits
 * after releasing the data control and the status bar, or leaves everything untouched.
 */
package oracle.proba.view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class publikusCloseHandler extends WindowAdapter {

    /**
     * the form we handle
     */
    final publikus outer;

    /**
     * handle frame close
     */
    @Override
    public void windowClosing(WindowEvent e) {
        int option = publikus._popupTransactionDialog(outer);
        if (option != -1) {
            // The data control is released before the status bar, and both steps are skipped when
            // the dialog returns -1.
            publikus.getPanelBinding(outer).releaseDataControl();
            publikus.getStatusBar(outer).release();
            System.exit(0);
        }
    }

    /**
     * Constructor.
     * @param publikus the form we handle.
     */
    public publikusCloseHandler(publikus publikus) {
        super();
        this.outer = publikus;
    }
}
