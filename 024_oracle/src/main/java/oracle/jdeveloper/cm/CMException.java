package oracle.jdeveloper.cm;

/**
 * The connection manager's exception. It either carries its own message or wraps the exception
 * (SQL, naming, I/O...) that made a connection fail; callers peel wrappers off with unwrap().
 */
public class CMException extends Exception
{
    private final Exception _wrapped;

    public CMException(String message)
    {
        super(message);
        _wrapped = null;
    }

    public CMException(Exception wrapped)
    {
        super(wrapped == null ? null : wrapped.getMessage(), wrapped);
        _wrapped = wrapped;
    }

    /**
     * True when this exception only wraps another one.
     */
    public boolean isWrapper()
    {
        return _wrapped != null;
    }

    /**
     * The wrapped exception, or null when this one carries its own message.
     */
    public Exception unwrap()
    {
        return _wrapped;
    }
}
