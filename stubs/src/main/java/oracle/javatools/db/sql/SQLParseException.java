// Stand-in for the IDE's database-model query parse failure (oracle.javatools.db.sql): query text that is not a SELECT statement.
package oracle.javatools.db.sql;

public class SQLParseException extends SQLQueryException
{
    public SQLParseException(String message)
    {
        super(message);
    }
}
