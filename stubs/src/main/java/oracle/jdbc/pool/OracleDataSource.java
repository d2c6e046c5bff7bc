// Stand-in for the vendor JDBC data source with its implicit connection cache (oracle.jdbc.pool), over the PostgreSQL driver.
package oracle.jdbc.pool;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Properties;

import oracle.jdbc.OracleDriver;

/**
 * Connections come from OracleDriver (thin URL to PostgreSQL). With caching enabled, close() puts
 * a connection back into the cache, which keeps at most MaxLimit idle connections.
 */
public class OracleDataSource
{
    private String url;
    private String user;
    private String password;
    private boolean caching;
    private Properties cacheProperties = new Properties();
    private final Deque idle = new ArrayDeque();

    public OracleDataSource() throws SQLException
    {
    }

    public void setURL(String url)
    {
        this.url = url;
    }

    public void setUser(String user)
    {
        this.user = user;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void setConnectionCachingEnabled(boolean caching) throws SQLException
    {
        this.caching = caching;
    }

    public void setConnectionCacheProperties(Properties props) throws SQLException
    {
        cacheProperties = props;
    }

    public Connection getConnection() throws SQLException
    {
        if (!caching)
        {
            return open();
        }
        Connection c;
        synchronized (idle)
        {
            c = (Connection) idle.poll();
        }
        if (c == null || c.isClosed())
        {
            c = open();
        }
        final Connection real = c;
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class[] { Connection.class },
            (proxy, m, args) -> {
                // After close() the returned proxy keeps passing calls to the pooled connection,
                // so isClosed() answers false and other calls still run, unlike a JDBC Connection,
                // which reports true from isClosed() once closed and rejects most calls after
                // that.
                if (m.getName().equals("close") && m.getParameterCount() == 0)
                {
                    giveBack(real);
                    return null;
                }
                try
                {
                    return m.invoke(real, args);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            });
    }

    private Connection open() throws SQLException
    {
        Properties info = new Properties();
        info.setProperty("user", user);
        info.setProperty("password", password);
        Connection c = new OracleDriver().connect(url, info);
        if (c == null)
        {
            throw new SQLException("Not a thin URL: " + url);
        }
        return c;
    }

    private void giveBack(Connection c) throws SQLException
    {
        int max = Integer.parseInt(cacheProperties.getProperty("MaxLimit", "10"));
        synchronized (idle)
        {
            if (!c.isClosed() && idle.size() < max)
            {
                if (!c.getAutoCommit())
                {
                    c.rollback();
                }
                idle.push(c);
                return;
            }
        }
        c.close();
    }

    /** Closes the idle connections (all = true), or only those that no longer answer. */
    void closeIdle(boolean all)
    {
        synchronized (idle)
        {
            for (int n = idle.size(); n > 0; n--)
            {
                Connection c = (Connection) idle.poll();
                try
                {
                    if (all || !c.isValid(5))
                    {
                        c.close();
                    }
                    else
                    {
                        idle.addLast(c);
                    }
                }
                catch (SQLException e)
                {
                    // a connection that fails here is dropped
                }
            }
        }
    }
}
