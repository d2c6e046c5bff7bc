// Stand-in for the IDE's database-model validation failure (oracle.javatools.db): an object or a change to it that the database would not take, with a message and an optional title.
package oracle.javatools.db;

public class ValidationException extends DBException
{
    private final String _title;

    public ValidationException(String message)
    {
        this(message, null);
    }

    public ValidationException(String message, String title)
    {
        super(message);
        _title = title;
    }

    /** The title for a message box; null when the caller is to use its own. */
    public String getTitle()
    {
        return _title;
    }
}
