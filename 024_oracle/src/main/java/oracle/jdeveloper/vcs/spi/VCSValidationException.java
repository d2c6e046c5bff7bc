package oracle.jdeveloper.vcs.spi;

/**
 * The input of a version-control operation was refused before the operation ran.
 */
public class VCSValidationException extends VCSException
{
    public VCSValidationException( String title, String message )
    {
        super( title, message );
    }
}
