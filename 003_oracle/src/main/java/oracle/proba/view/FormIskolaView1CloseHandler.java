/*
 * Window listener for a FormIskolaView1 frame. On a close request it shows the form's transaction
 * dialog, and unless the dialog returns -1 it frees the form's bindings and terminates the
 * process.
 */
package oracle.proba.view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class FormIskolaView1CloseHandler extends WindowAdapter {

    /**
     * the form we handle
     */
    final FormIskolaView1 outer;

    /**
     * handle frame close
     */
    @Override
    public void windowClosing(WindowEvent e) {
        int option = FormIskolaView1._popupTransactionDialog(outer);
        // On -1 the method simply returns, so the frame stays open.
        if (option != -1) {
            FormIskolaView1.getPanelBinding(outer).releaseDataControl();
            // Both releases run before System.exit, which does not return, so any cleanup placed
            // after it would never run.
            FormIskolaView1.getStatusBar(outer).release();
            System.exit(0);
        }
    }

    /**
     * Constructor.
     * @param formIskolaView1 the form we handle.
     */
    public FormIskolaView1CloseHandler(FormIskolaView1 formIskolaView1) {
        super();
        this.outer = formIskolaView1;
    }
}
