package oracle.jdeveloper.vcs.spi;

/**
 * A version-control operation failed; the title names the operation for the error report.
 */
public class VCSException extends Exception
{
    private final String _title;

    public VCSException( String title, String message )
    {
        super( message );
        _title = title;
    }

    public String getTitle()
    {
        return _title;
    }
}
