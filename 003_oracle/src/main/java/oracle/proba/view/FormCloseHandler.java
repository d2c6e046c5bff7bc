package oracle.proba.view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class FormCloseHandler extends WindowAdapter {

    /**
     * the form we handle
     */
    final Form outer;

    /**
     * handle frame close
     */
    @Override
    public void windowClosing(WindowEvent e) {
        int option = Form._popupTransactionDialog(outer);
        // Only -1 keeps the form open; otherwise resources are released first, because System.exit
        // never returns.
        if (option != -1) {
            Form.getPanelBinding(outer).releaseDataControl();
            Form.getStatusBar(outer).release();
            System.exit(0);
        }
    }

    /**
     * Constructor.
     * @param form the form we handle.
     */
    public FormCloseHandler(Form form) {
        super();
        this.outer = form;
    }
}
