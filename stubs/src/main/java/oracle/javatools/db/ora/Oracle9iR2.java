// Stand-in for the IDE's database-model database kind (oracle.javatools.db.ora): release 9.2 of the vendor's database, the kind an offline database's types are taken from.
package oracle.javatools.db.ora;

import java.sql.Connection;

public class Oracle9iR2 extends OracleDatabase
{
    public Oracle9iR2(String connectionName, Connection conn)
    {
        super(connectionName, conn);
    }
}
