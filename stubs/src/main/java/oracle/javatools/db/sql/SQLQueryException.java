// Stand-in for the IDE's database-model query failure (oracle.javatools.db.sql): a query that cannot be built or read.
package oracle.javatools.db.sql;

public class SQLQueryException extends Exception
{
    public SQLQueryException(String message)
    {
        super(message);
    }
}
