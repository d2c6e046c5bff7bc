// Stand-in for the IDE's database-model exception (oracle.javatools.db): a failure of the model or of the JDBC call beneath it.
package oracle.javatools.db;

public class DBException extends Exception
{
    public DBException(String message)
    {
        super(message);
    }

    public DBException(Exception cause)
    {
        super(cause == null ? null : cause.getMessage(), cause);
    }

    public DBException(Throwable cause)
    {
        super(cause == null ? null : cause.getMessage(), cause);
    }

    private DBObject _object;
    private DBException _next;

    /** A failure about that object (null when none). */
    public DBException(DBObject object, String message)
    {
        super(message);
        _object = object;
    }

    public DBException(DBObject object, String message, Exception cause)
    {
        super(message, cause);
        _object = object;
    }

    /** The object the failure is about; null when it names none. */
    public DBObject getDBObject()
    {
        return _object;
    }

    /** The next failure of a batch; null when this is the last. */
    public DBException getNextException()
    {
        return _next;
    }

    /** Chains ex at the end of this failure's chain. */
    public void setNextException(DBException ex)
    {
        DBException last = this;
        while (last._next != null)
            last = last._next;
        last._next = ex;
    }
}
