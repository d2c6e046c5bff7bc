/*
 * Opens JDBC connections described by ConnectionDescriptor values through DriverManager.
 * createConnectionWrapper hands out a Wrapper that opens its connection on the first request for
 * the "JDBC" presentation, keeps it, reopens it once it is closed, and drops it in
 * closeConnection. open is the one place a connection is made, and both the wrapper's lazy open
 * and its test call it.
 */
package oracle.jdeveloper.cm;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Iterator;

/**
 * Opens "JDBC" connections: the descriptor's URL, username and password go to the JDBC driver
 * (JdbcDriver names the driver class to load when it is not registered on its own).
 */
public class JdbcConnectionFactory implements ConnectionFactory
{
    public ConnectionWrapper createConnectionWrapper(ConnectionDescriptor desc)
    {
        return new Wrapper(desc);
    }

    static Connection open(ConnectionDescriptor desc) throws CMException
    {
        try
        {
            String driver = desc.getJdbcDriver();
            // Loading the named class lets its driver register with DriverManager. A null or empty
            // name skips this step and relies on a driver that is already registered.
            if (driver != null && driver.length() > 0)
                Class.forName(driver);
            String url = desc.getURL();
            // Without a URL, DriverManager has nothing to pick a driver by, so the error names the
            // connection instead.
            if (url == null)
                throw new CMException("No URL for connection " + desc.getConnectionName());
            return DriverManager.getConnection(url, desc.getUsername(), desc.getPassword());
        }
        catch (SQLException e)
        {
            throw new CMException(e);
        }
        catch (ClassNotFoundException e)
        {
            throw new CMException(e);
        }
    }

    private static class Wrapper extends JdbcConnectionWrapper
    {
        private final ConnectionDescriptor _desc;
        private Connection _conn;

        Wrapper(ConnectionDescriptor desc)
        {
            _desc = desc;
        }

        public ConnectionDescriptor getDescriptor()
        {
            return _desc;
        }

        public synchronized Object getPresentation(String type) throws CMException
        {
            // Only the "JDBC" type is served. Any other type returns null rather than throwing.
            if (!containsPresentation(type))
                return null;
            try
            {
                // Opens a new connection when none was made yet or the cached one reports closed.
                // The method is synchronized, so two callers cannot both open a connection for the
                // same wrapper.
                if (_conn == null || _conn.isClosed())
                    _conn = open(_desc);
            }
            catch (SQLException e)
            {
                throw new CMException(e);
            }
            return _conn;
        }

        public boolean containsPresentation(String type)
        {
            return "JDBC".equals(type);
        }

        public Iterator getPresentationIterator()
        {
            return Collections.singletonList("JDBC").iterator();
        }

        public synchronized void closeConnection()
        {
            if (_conn != null)
            {
                try
                {
                    _conn.close();
                }
                catch (SQLException e)
                {
                }
                // A failed close is ignored and the reference is still dropped, so the next
                // getPresentation opens a fresh connection.
                _conn = null;
            }
        }

        public void testPresentation(String type) throws CMException
        {
            // Opens a separate connection, not the cached one, and closes it at once, so a test
            // leaves an open presentation untouched. The type argument is not checked.
            Connection conn = open(_desc);
            try
            {
                conn.close();
            }
            catch (SQLException e)
            {
            }
        }
    }
}
