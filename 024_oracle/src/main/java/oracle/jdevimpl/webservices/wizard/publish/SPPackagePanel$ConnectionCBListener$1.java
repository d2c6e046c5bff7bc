/*
 * Background thread that runs the listener's package query for a new connection, keeping the event
 * thread free. The finally block posts the follow-up to the Swing event thread whether the query
 * returns or throws, so the wait cursor is hidden even on failure. The two static accessors let
 * that follow-up read the cursor and connection name held here.
 */
package oracle.jdevimpl.webservices.wizard.publish;

import javax.swing.SwingUtilities;

import oracle.ide.controls.WaitCursor;

public final class SPPackagePanel$ConnectionCBListener$1 extends Thread {
  public void run(){
    try
      {
        SPPackagePanel.ConnectionCBListener.runPackageQuery(listener, newConnection);      
      }
    finally
      {
        // invoke later on swing should make sure the cursor is removed
        SwingUtilities.invokeLater(new SPPackagePanel$ConnectionCBListener$1$1(this));
      }
  }
  
  private final WaitCursor waitCursor;
  
  private final String newConnection;
  
  final SPPackagePanel.ConnectionCBListener listener;
  
  public SPPackagePanel$ConnectionCBListener$1(
    final SPPackagePanel.ConnectionCBListener listener,
    final String newConnection,
    final WaitCursor waitCursor) {
    super();
    this.waitCursor = waitCursor;
    this.newConnection = newConnection;
    this.listener = listener;
  }
  
  static WaitCursor getV$waitCursor(SPPackagePanel$ConnectionCBListener$1 thread) {
    return thread.waitCursor;
  }
  
  static String getV$newConnection(SPPackagePanel$ConnectionCBListener$1 thread) {
    return thread.newConnection;
  }
}
