// Stand-in for the IDE's database-model vendor database (oracle.javatools.db.mysql): a MySQL database reached through JDBC, with its identifier rules.
package oracle.javatools.db.mysql;

import java.sql.Connection;

import oracle.javatools.db.InvalidNameException;

public class MySQLDatabaseImpl extends oracle.javatools.db.Database implements MySQLDatabase
{
    public MySQLDatabaseImpl(String connectionName, Connection conn)
    {
        super(connectionName, conn);
    }

    /** A MySQL identifier is at most 64 characters long. */
    public static void validateMySQLIdentifier(String name) throws InvalidNameException
    {
        if (name == null || name.length() == 0)
            throw new InvalidNameException(null, "A name is required.");
        if (name.length() > 64)
            throw new InvalidNameException(null, name + " is longer than 64 characters.");
    }
}
