// Stand-in for the IDE's database-model vendor database (oracle.javatools.db.SQLServer): a SQL Server database reached through JDBC, with its identifier rules.
package oracle.javatools.db.SQLServer;

import java.sql.Connection;

import oracle.javatools.db.InvalidNameException;

public class SQLServerDatabaseImpl extends oracle.javatools.db.Database
{
    public SQLServerDatabaseImpl(String connectionName, Connection conn)
    {
        super(connectionName, conn);
    }

    /** A SQL Server identifier is at most 128 characters long. */
    public static void validateSQLServerIdentifier(String name) throws InvalidNameException
    {
        if (name == null || name.length() == 0)
            throw new InvalidNameException(null, "A name is required.");
        if (name.length() > 128)
            throw new InvalidNameException(null, name + " is longer than 128 characters.");
    }

    /** How SQL Server stores names written without quotes: 0 as written, 1 in lower case, 2 in upper case. */
    public static int getSQLServerCasePolicy()
    {
        return 0;
    }
}
