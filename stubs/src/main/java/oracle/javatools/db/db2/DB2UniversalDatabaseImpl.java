// Stand-in for the IDE's database-model vendor database (oracle.javatools.db.db2): a DB2 database reached through JDBC, with its identifier rules.
package oracle.javatools.db.db2;

import java.sql.Connection;

import oracle.javatools.db.InvalidNameException;

public class DB2UniversalDatabaseImpl extends oracle.javatools.db.Database implements DB2UniversalDatabase
{
    public DB2UniversalDatabaseImpl(String connectionName, Connection conn)
    {
        super(connectionName, conn);
    }

    /** A DB2 identifier is at most 128 characters long. */
    public static void validateDB2UniversalDatabaseIdentifier(String name) throws InvalidNameException
    {
        if (name == null || name.length() == 0)
            throw new InvalidNameException(null, "A name is required.");
        if (name.length() > 128)
            throw new InvalidNameException(null, name + " is longer than 128 characters.");
    }

    /** How DB2 stores names written without quotes: 0 as written, 1 in lower case, 2 in upper case. */
    public static int getDB2UniversalDatabaseCasePolicy()
    {
        return 2;
    }
}
