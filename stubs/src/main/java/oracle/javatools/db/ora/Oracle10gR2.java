// Stand-in for the IDE's database-model vendor database of release 10.2 (oracle.javatools.db.ora): the kind of database whose built-in types the type registry keys by this class.
package oracle.javatools.db.ora;

import java.sql.Connection;

public class Oracle10gR2 extends OracleDatabase
{
    public Oracle10gR2(String connectionName, Connection conn)
    {
        super(connectionName, conn);
    }
}
