package oracle.proba.view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class DiakCloseHandler extends WindowAdapter {

    /**
     * the form we handle
     */
    final Diak outer;

    /**
     * handle frame close
     */
    @Override
    public void windowClosing(WindowEvent e) {
        int option = Diak._popupTransactionDialog(outer);
        // Only -1 cancels the close; otherwise the data control and status bar are released before
        // System.exit ends the JVM.
        if (option != -1) {
            Diak.getPanelBinding(outer).releaseDataControl();
            Diak.getStatusBar(outer).release();
            System.exit(0);
        }
    }

    /**
     * Constructor.
     * @param diak the form we handle.
     */
    public DiakCloseHandler(Diak diak) {
        super();
        this.outer = diak;
    }
}
