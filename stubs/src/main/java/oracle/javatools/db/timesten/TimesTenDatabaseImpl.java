// Stand-in for the IDE's database-model vendor database (oracle.javatools.db.timesten): a TimesTen database reached through JDBC, with its identifier rules.
package oracle.javatools.db.timesten;

import java.sql.Connection;

import oracle.javatools.db.InvalidNameException;

public class TimesTenDatabaseImpl extends oracle.javatools.db.Database
{
    public TimesTenDatabaseImpl(String connectionName, Connection conn)
    {
        super(connectionName, conn);
    }

    /** A TimesTen identifier is at most 30 characters long. */
    public static void validateTimesTenDatabaseIdentifier(String name) throws InvalidNameException
    {
        if (name == null || name.length() == 0)
            throw new InvalidNameException(null, "A name is required.");
        if (name.length() > 30)
            throw new InvalidNameException(null, name + " is longer than 30 characters.");
    }

    /** How TimesTen stores names written without quotes: 0 as written, 1 in lower case, 2 in upper case. */
    public static int getTimesTenCasePolicy()
    {
        return 2;
    }
}
