package oracle.jdeveloper.cm.dt.ui;

import java.awt.Frame;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.SwingUtilities;

import oracle.ide.dialogs.ProgressException;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.util.IdeUtil;
import oracle.javatools.db.Database;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.cm.CMException;
import oracle.jdeveloper.cm.ds.db.DatabaseFactory;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.ConnectionNode;
import oracle.jdeveloper.cm.dt.ConnectionsProvider;
import oracle.jdeveloper.cm.dt.browser.ConnectionBrowser;
import oracle.jdeveloper.cm.dt.browser.DatabaseBrowser;
import oracle.jdeveloper.cm.dt.dialog.SQLErrorDialog;

/**
 * Finds the Database for a named connection, opening the connection under a progress dialog when
 * no connected node already supplies one. A failure is reported in a dialog and yields null.
 */
public class DatabaseFinder extends ProgressRunnable {

  /**
   * Looks up the ConnectionNode named connName.  If it is connected,
   * the Database of its browser is returned.
   *
   * Otherwise a DatabaseFinder is run as a ProgressRunnable, which
   * opens the connection (or creates the Database directly) while
   * a progress dialog is shown.
   */
  public static Database findDatabase(String connName){
    Database db = null;
    ConnectionNode cNode = ConnectionsProvider.getInstance()
                                              .getConnectionNode(connName);
  
    // Only a node that is both present and connected is asked for its browser. Any other case
    // falls through to the finder.
    if (cNode != null && cNode.isConnected()) {
      ConnectionBrowser cb = cNode.getConnectionBrowser();
      if(cb instanceof DatabaseBrowser){
        db = ((DatabaseBrowser)cb).getDatabase();
      }
    }
  
    // Reached when there is no node, it is not connected, its browser is not a DatabaseBrowser, or
    // that browser gave null. The finder can still return null.
    if( db == null){
      DatabaseFinder finder = new DatabaseFinder(connName);
      db = finder.getDatabase();
    }
  
    return  db;
  }

  protected Object doWork() throws CMException{
    ConnectionNode cNode = ConnectionsProvider.getInstance()
                                              .getConnectionNode(_cName);

    //this means we think it exists, and that it isn't open
    //we attempt to open it
    if (cNode != null && (!cNode.isOpen())) { 
      try {
        // The IOException is wrapped so doWork keeps its CMException signature. getDatabase
        // unwraps wrapper CMExceptions before reporting.
        cNode.open();
      } catch (IOException e) {
        throw new CMException(e);
      }

      ConnectionBrowser browser = cNode.getConnectionBrowser();

      if(browser instanceof DatabaseBrowser){
        return ((DatabaseBrowser)browser).getDatabase();
      }
    }

    // Reached when the node was already open, or opening it gave no DatabaseBrowser. Only a
    // connected node gets a new Database; otherwise the result is null.
    return cNode != null && cNode.isConnected() ? 
                DatabaseFactory.createDatabase(_cName) : 
                null;
  }
  
  protected void finish(Object result ){
    // getDatabase reads _db after start returns, so the result must be stored here.
    _db = (Database)result;    
  }
  
  /**
   * Private constructor prevents this from being used 
   * outside of findDatabase(String name).  This is only called
   * in the case that we don't already have a connected node
   * with a database browser.
   */
  private DatabaseFinder(String connName){
    setTitle(ConnectionArb.getString(ConnectionArb.TITLE_CONNECTING));
    setMessage(ConnectionArb.format(ConnectionArb.MESSAGE_CONNECTING, connName));
    _cName = connName;
  }
  
  /**
   * Simply runs ourself in our own ProgressMonitor, then brings back
   * the DB we were trying to construct.
   */
  private Database getDatabase(){    
    if(_db == null){
      try {
        start(false);
      } 
      catch (ProgressException e) {
        // Nested wrapper CMExceptions are peeled off so the dialog shows the innermost cause. For
        // example, an SQLException gets the SQL error dialog.
        Exception ex = (Exception)e.getCause();
        while(ex instanceof CMException &&
              ((CMException)ex).isWrapper()){
          ex = ((CMException)ex).unwrap();
        }

        // After a failure, _db stays null and null is returned before the dialog appears.
        _reportError(ex);
      }
    }
    return  _db;
  }

  private void _reportError(final Exception ex){
      // The dialog is posted to the Swing event thread, so this method returns before it is shown.
      SwingUtilities.invokeLater(new Runnable(){
      public void run(){
          String title = ConnectionArb.getString(ConnectionArb.ERROR_CONNECTING);
          Frame parent = IdeUtil.getMainWindow();
          if(ex instanceof SQLException){
            SQLErrorDialog.showErrorDialog(parent, title, (SQLException)ex);
          }
          else{
            // A CMException's message is formatted together with the connection name. Other
            // exceptions show their own localized message.
            String msg = ex instanceof CMException? 
                        ConnectionArb.format(ConnectionArb.CONNECTION_NODE_CANNOT_CONNECT, 
                                              _cName,
                                              ex.getLocalizedMessage()):
                        ex.getLocalizedMessage();
            ExceptionDialog.showExceptionDialog(parent, ex, title, msg);
          }
        }
      });
    
  }
    

  private String _cName;
  private Database _db;



}
