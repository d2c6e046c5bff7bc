/*
 * Listens for list selection changes and, on each change, passes the owning
 * ConnectionImportExportPanel to its static checkDialogOKButton helper.
 */
package oracle.jdeveloper.controls;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final public class ConnectionImportExportPanel$2 implements ListSelectionListener
{
    final ConnectionImportExportPanel panel;

    public void valueChanged(ListSelectionEvent listSelectionEvent) {
        ConnectionImportExportPanel.checkDialogOKButton(panel);
    }

    public ConnectionImportExportPanel$2(ConnectionImportExportPanel panel) {
        super();
        this.panel = panel;
    }
}
