package oracle.proba.view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class FormOtherCloseHandler extends WindowAdapter {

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
        // Only -1 cancels the close; any other result releases the data control and status bar,
        // then exits the JVM.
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
    public FormOtherCloseHandler(Form form) {
        super();
        this.outer = form;
    }
}
