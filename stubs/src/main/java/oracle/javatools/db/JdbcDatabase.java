// Stand-in for the IDE's database-model generic database (oracle.javatools.db): any database reached through JDBC alone, with the SQL standard's types.
package oracle.javatools.db;

import java.sql.Connection;

public class JdbcDatabase extends Database
{
    public JdbcDatabase(String connectionName, Connection conn)
    {
        super(connectionName, conn);
    }
}
