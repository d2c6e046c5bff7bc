/*
 * Shows an error dialog for a failure and is meant to be run as a Runnable. The constructor strips
 * CMException wrappers, and run uses the SQL error dialog for a SQLException and the generic
 * exception dialog for anything else, both titled with the connecting-error string.
 */
package oracle.jdeveloper.cm.dt.dialog;

import java.awt.Frame;
import java.sql.SQLException;

import oracle.ide.util.IdeUtil;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.cm.CMException;
import oracle.jdeveloper.cm.dt.ConnectionArb;

public class ExceptionDialogRunnable implements Runnable
{
  public ExceptionDialogRunnable(Throwable ex)
  {
    // unwrap CMExceptions
    while (ex instanceof CMException)
    {
      CMException cmex = (CMException)ex;
      if (cmex.isWrapper())
        ex = cmex.unwrap();
      else
        break;
    }
    
    _ex = ex;
  }
  
  public void run()
  {
    String
        title  = ConnectionArb.getString(ConnectionArb.ERROR_CONNECTING);
    Frame
        parent = IdeUtil.getMainWindow();
    
    if (_ex instanceof SQLException)
      SQLErrorDialog.showErrorDialog(parent, title, (SQLException)_ex);
    else
      ExceptionDialog.showExceptionDialog(parent, _ex, title, null, null);
  }
  
  Throwable _ex;
}
