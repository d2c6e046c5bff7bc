// Stand-in for the IDE's database-model database base (oracle.javatools.db): the base of the vendors' databases, and what the factory makes for a connection (a Database reached through JDBC).
package oracle.javatools.db;

public class AbstractDatabase extends Database
{
    protected AbstractDatabase(String connectionName, java.sql.Connection conn)
    {
        super(connectionName, conn);
    }
}
