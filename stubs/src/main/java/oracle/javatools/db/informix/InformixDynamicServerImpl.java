// Stand-in for the IDE's database-model vendor database (oracle.javatools.db.informix): a Informix database reached through JDBC, with its identifier rules.
package oracle.javatools.db.informix;

import java.sql.Connection;

import oracle.javatools.db.InvalidNameException;

public class InformixDynamicServerImpl extends oracle.javatools.db.Database implements InformixDatabase
{
    public InformixDynamicServerImpl(String connectionName, Connection conn)
    {
        super(connectionName, conn);
    }

    /** A Informix identifier is at most 128 characters long. */
    public static void validateInformixDatabaseIdentifier(String name) throws InvalidNameException
    {
        if (name == null || name.length() == 0)
            throw new InvalidNameException(null, "A name is required.");
        if (name.length() > 128)
            throw new InvalidNameException(null, name + " is longer than 128 characters.");
    }

    /** How Informix stores names written without quotes: 0 as written, 1 in lower case, 2 in upper case. */
    public static int getInformixDatabaseCasePolicy()
    {
        return 1;
    }
}
