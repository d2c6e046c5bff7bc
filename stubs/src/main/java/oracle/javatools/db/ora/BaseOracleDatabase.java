// Stand-in for the IDE's database-model base of the vendor's own databases (oracle.javatools.db.ora): a Database reached through JDBC.
package oracle.javatools.db.ora;

import java.sql.Connection;

import oracle.javatools.db.Database;

public class BaseOracleDatabase extends Database
{
    public BaseOracleDatabase(String connectionName, Connection conn)
    {
        super(connectionName, conn);
    }
}
