/*
 * Runs the listener's package query for one connection name on this background thread. Back on the
 * Swing event thread, it then hides the wait cursor and, only if the listener's m_querySuccessful
 * flag is set, continues with secondActionPerformed for that same connection.
 */
package oracle.jdevimpl.webservices.wizard.jaxrpc.plsql;

import javax.swing.SwingUtilities;

import oracle.ide.controls.WaitCursor;

//Thread to run query (connection to database and execution of query) in a background thread.
public final class PackageQueryThread extends Thread {
    private final String newConnection;
    private final WaitCursor waitCursor;

    public void run() {
        try {
            listener.runPackageQuery(newConnection);
        } finally {
            SwingUtilities.invokeLater(new Runnable(){
                public void run() {
                    waitCursor.hide();
                    if (listener.m_querySuccessful) {
                        listener.secondActionPerformed(newConnection);
                    }
                }
            });
        }
    }

    public PackageQueryThread(PLSQLPackagePanel.ConnectionCBListener listener, String newConnection, WaitCursor waitCursor) {
        this.waitCursor = waitCursor;
        this.newConnection = newConnection;
        this.listener = listener;
    }

    final PLSQLPackagePanel.ConnectionCBListener listener;
         
}
