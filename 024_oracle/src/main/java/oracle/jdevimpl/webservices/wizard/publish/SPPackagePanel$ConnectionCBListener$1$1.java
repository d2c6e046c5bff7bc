/*
 * Posted to the Swing event thread when the package query thread finishes. It always hides the
 * wait cursor, and continues with the second action for the new connection only when the listener
 * reports that the query succeeded.
 */
package oracle.jdevimpl.webservices.wizard.publish;

public final class SPPackagePanel$ConnectionCBListener$1$1 implements Runnable {
  public void run(){
    // remove the waitCursor
    SPPackagePanel$ConnectionCBListener$1.getV$waitCursor(outer).hide();
    if ( SPPackagePanel.ConnectionCBListener.isQuerySuccessful(outer.listener) )
      SPPackagePanel.ConnectionCBListener.secondActionPerformed(outer.listener,
        SPPackagePanel$ConnectionCBListener$1.getV$newConnection(outer));
  }
  
  final SPPackagePanel$ConnectionCBListener$1 outer;
  
  public SPPackagePanel$ConnectionCBListener$1$1(final SPPackagePanel$ConnectionCBListener$1 outer) {
    this.outer = outer;
  }
}
