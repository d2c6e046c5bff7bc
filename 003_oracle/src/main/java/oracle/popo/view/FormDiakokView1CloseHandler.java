/*
 * Window listener for a FormDiakokView1 frame. When the user closes the frame, it asks the form's
 * transaction dialog for a choice. Unless that choice is -1, it releases the form's panel binding
 * and status bar and then ends the JVM.
 */
package oracle.popo.view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class FormDiakokView1CloseHandler extends WindowAdapter {

    /**
     * the form we handle
     */
    final FormDiakokView1 outer;

    /**
     * handle frame close
     */
    @Override
    public void windowClosing(WindowEvent e) {
        int option = FormDiakokView1._popupTransactionDialog(outer);
        // A result of -1 leaves the window open and releases nothing.
        if (option != -1) {
            FormDiakokView1.getPanelBinding(outer).releaseDataControl();
            FormDiakokView1.getStatusBar(outer).release();
            System.exit(0);
        }
    }

    /**
     * Constructor.
     * @param formDiakokView1 the form we handle.
     */
    public FormDiakokView1CloseHandler(FormDiakokView1 formDiakokView1) {
        super();
        this.outer = formDiakokView1;
    }
}
