// Stand-in for the IDE's database-model vendor database (oracle.javatools.db.sybase): a Sybase Adaptive Server Enterprise database reached through JDBC, with its identifier rules.
package oracle.javatools.db.sybase;

import java.sql.Connection;

import oracle.javatools.db.InvalidNameException;

public class AdaptiveServerEnterpriseDatabaseImpl extends AdaptiveServerDatabaseImpl
{
    public AdaptiveServerEnterpriseDatabaseImpl(String connectionName, Connection conn)
    {
        super(connectionName, conn);
    }
}
