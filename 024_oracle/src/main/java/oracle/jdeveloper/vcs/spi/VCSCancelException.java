package oracle.jdeveloper.vcs.spi;

/**
 * Thrown when the user cancels a version-control operation: VCSCommand answers CANCEL for it
 * instead of reporting an error.
 */
public class VCSCancelException extends VCSException
{
  public VCSCancelException( String title, String message )
  {
    super( title, message );
  }
}
