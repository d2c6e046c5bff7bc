// Stand-in for the IDE's database-model database kind (oracle.javatools.db.ora): release 10.1 of the vendor's database, the kind an offline database's types are taken from.
package oracle.javatools.db.ora;

import java.sql.Connection;

public class Oracle10g extends OracleDatabase
{
    public Oracle10g(String connectionName, Connection conn)
    {
        super(connectionName, conn);
    }
}
