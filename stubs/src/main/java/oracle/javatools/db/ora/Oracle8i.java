// Stand-in for the IDE's database-model database kind (oracle.javatools.db.ora): release 8i of the vendor's database, the kind an offline database's types are taken from.
package oracle.javatools.db.ora;

import java.sql.Connection;

public class Oracle8i extends OracleDatabase
{
    public Oracle8i(String connectionName, Connection conn)
    {
        super(connectionName, conn);
    }
}
