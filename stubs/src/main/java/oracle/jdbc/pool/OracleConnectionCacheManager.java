// Stand-in for the vendor JDBC connection cache manager (oracle.jdbc.pool): named caches of OracleDataSource.
package oracle.jdbc.pool;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class OracleConnectionCacheManager
{
    /** refreshCache modes: close every idle connection, or only those that no longer answer. */
    public static final int REFRESH_ALL_CONNECTIONS = 8192;
    public static final int REFRESH_INVALID_CONNECTIONS = 4096;

    private static final OracleConnectionCacheManager INSTANCE = new OracleConnectionCacheManager();

    private final Map caches = new HashMap();

    public static OracleConnectionCacheManager getConnectionCacheManagerInstance() throws SQLException
    {
        return INSTANCE;
    }

    public synchronized boolean existsCache(String name) throws SQLException
    {
        return caches.containsKey(name);
    }

    public synchronized void removeCache(String name, long timeout) throws SQLException
    {
        OracleDataSource ds = (OracleDataSource) caches.remove(name);
        if (ds != null)
        {
            ds.closeIdle(true);
        }
    }

    public synchronized void createCache(String name, OracleDataSource ds, Properties props) throws SQLException
    {
        ds.setConnectionCacheProperties(props);
        caches.put(name, ds);
    }

    /** A lost connection (SQL state class 08) is fatal for the connections in the cache. */
    public boolean isFatalConnectionError(SQLException e)
    {
        return e.getSQLState() != null && e.getSQLState().startsWith("08");
    }

    public synchronized void refreshCache(String name, int mode) throws SQLException
    {
        OracleDataSource ds = (OracleDataSource) caches.get(name);
        if (ds != null)
        {
            ds.closeIdle(mode == REFRESH_ALL_CONNECTIONS);
        }
    }
}
