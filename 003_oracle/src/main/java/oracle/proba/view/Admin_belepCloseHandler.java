/*
 * Close handler for an Admin_belep frame. The answer from the form's transaction dialog decides
 * whether to release the panel binding and status bar and exit the JVM, or to keep the frame open.
 */
package oracle.proba.view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class Admin_belepCloseHandler extends WindowAdapter {

    /**
     * the form we handle
     */
    final Admin_belep outer;

    /**
     * handle frame close
     */
    @Override
    public void windowClosing(WindowEvent e) {
        int option = Admin_belep._popupTransactionDialog(outer);
        // Any value other than -1 leads to release and exit.
        if (option != -1) {
            Admin_belep.getPanelBinding(outer).releaseDataControl();
            Admin_belep.getStatusBar(outer).release();
            System.exit(0);
        }
    }

    /**
     * Constructor.
     * @param admin_belep the form we handle.
     */
    public Admin_belepCloseHandler(Admin_belep admin_belep) {
        super();
        this.outer = admin_belep;
    }
}
