// Stand-in for the IDE's database-model vendor database implementation (oracle.javatools.db.ora): the common base of the vendor's server releases (not its mobile database).
package oracle.javatools.db.ora;

import java.sql.Connection;

public class OracleDatabaseImpl extends BaseOracleDatabase
{
    public OracleDatabaseImpl(String connectionName, Connection conn)
    {
        super(connectionName, conn);
    }

    /** The vendor's database type name (whatever server the connection reaches). */
    public String getDatabaseType()
    {
        return "Oracle Database";
    }
}
