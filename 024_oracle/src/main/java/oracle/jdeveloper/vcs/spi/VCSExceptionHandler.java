package oracle.jdeveloper.vcs.spi;

import java.awt.Component;

import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.resource.VCSArb;
import oracle.jdeveloper.vcs.util.VCSWindowUtils;

/**
 * Reports exceptions of version control operations to the user: a VCSException (an expected
 * failure, with a title and message for the user) as an error message, anything else in the
 * exception dialog with its details.
 */
public class VCSExceptionHandler
{
  public void handleException( Exception exception )
  {
    handleException( exception, VCSWindowUtils.getCurrentWindow() );
  }

  public void handleException( Exception exception, Component parent )
  {
    if( exception instanceof VCSException )
    {
      String title = ( (VCSException)exception ).getTitle();
      MessageDialog.error( parent, exception.getMessage(),
                           title != null ? title : VCSArb.getString( 12 ), null );
    }
    else
    {
      ExceptionDialog.showExceptionDialog( parent, exception, VCSArb.getString( 12 ) );
    }
  }
}
