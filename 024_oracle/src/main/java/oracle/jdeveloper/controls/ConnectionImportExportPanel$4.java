/*
 * Runs the panel's browseClicked when an action fires. Any RuntimeException it throws is shown in
 * an ExceptionDialog parented on the panel instead of escaping the listener.
 */
package oracle.jdeveloper.controls;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.javatools.dialogs.ExceptionDialog;

final public class ConnectionImportExportPanel$4 implements ActionListener
{
    final ConnectionImportExportPanel panel;

    public void actionPerformed(ActionEvent actionEvent) {
        try {
            panel.browseClicked();
        } catch (RuntimeException runtimeException) {
            ExceptionDialog.showExceptionDialog(panel, runtimeException);
        }
    }

    public ConnectionImportExportPanel$4(ConnectionImportExportPanel panel) {
        super();
        this.panel = panel;
    }
}
