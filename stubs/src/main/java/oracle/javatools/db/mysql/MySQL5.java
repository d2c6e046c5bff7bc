// Stand-in for the IDE's database-model database kind (oracle.javatools.db.mysql): MySQL 5, the kind an offline database's types are taken from.
package oracle.javatools.db.mysql;

import java.sql.Connection;

public class MySQL5 extends MySQLDatabaseImpl
{
    public MySQL5(String connectionName, Connection conn)
    {
        super(connectionName, conn);
    }
}
