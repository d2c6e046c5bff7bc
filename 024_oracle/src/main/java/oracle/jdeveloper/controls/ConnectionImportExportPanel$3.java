/*
 * Sends every kind of document edit (insert, removal or attribute change) to the panel's static
 * filenameChangedImpl, so all three take the same path.
 */
package oracle.jdeveloper.controls;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final public class ConnectionImportExportPanel$3 implements DocumentListener
{
    final ConnectionImportExportPanel panel;

    public void insertUpdate(DocumentEvent documentEvent) {
        // A RuntimeException thrown while reacting to an edit is discarded, so it never reaches
        // the document's event dispatch and the edit itself stands.
        try {
            ConnectionImportExportPanel.filenameChangedImpl(panel);
        } catch (RuntimeException runtimeException) {
        }
    }

    public void changedUpdate(DocumentEvent documentEvent) {
        try {
            ConnectionImportExportPanel.filenameChangedImpl(panel);
        } catch (RuntimeException runtimeException) {
        }
    }

    public void removeUpdate(DocumentEvent documentEvent) {
        try {
            ConnectionImportExportPanel.filenameChangedImpl(panel);
        } catch (RuntimeException runtimeException) {
        }
    }

    public ConnectionImportExportPanel$3(ConnectionImportExportPanel panel) {
        super();
        this.panel = panel;
    }
}
