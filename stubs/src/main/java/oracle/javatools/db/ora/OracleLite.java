// Stand-in for the IDE's database-model database kind (oracle.javatools.db.ora): the vendor's mobile database, the kind an offline database's types are taken from.
package oracle.javatools.db.ora;

import java.sql.Connection;

public class OracleLite extends BaseOracleDatabase
{
    public OracleLite(String connectionName, Connection conn)
    {
        super(connectionName, conn);
    }
}
