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
}
