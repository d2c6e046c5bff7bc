// Stand-in for the IDE's database-model database kind (oracle.javatools.db.ora): the express edition of release 10.2, the kind an offline database's types are taken from.
package oracle.javatools.db.ora;

import java.sql.Connection;

public class Oracle10gR2XE extends Oracle10gR2
{
    public Oracle10gR2XE(String connectionName, Connection conn)
    {
        super(connectionName, conn);
    }
}
