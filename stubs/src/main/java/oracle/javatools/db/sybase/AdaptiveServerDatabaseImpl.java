// Stand-in for the IDE's database-model vendor database (oracle.javatools.db.sybase): a Sybase Adaptive Server database reached through JDBC, with its identifier rules.
package oracle.javatools.db.sybase;

import java.sql.Connection;

import oracle.javatools.db.InvalidNameException;

public class AdaptiveServerDatabaseImpl extends oracle.javatools.db.Database
{
    public AdaptiveServerDatabaseImpl(String connectionName, Connection conn)
    {
        super(connectionName, conn);
    }

    /** A Sybase Adaptive Server identifier is at most 128 characters long. */
    public static void validateAdaptiveServerIdentifier(String name) throws InvalidNameException
    {
        if (name == null || name.length() == 0)
            throw new InvalidNameException(null, "A name is required.");
        if (name.length() > 128)
            throw new InvalidNameException(null, name + " is longer than 128 characters.");
    }

    /** How Sybase Adaptive Server stores names written without quotes: 0 as written, 1 in lower case, 2 in upper case. */
    public static int getAdaptiveServerCasePolicy()
    {
        return 0;
    }
}
