// Stand-in for the IDE's database-model factory (oracle.javatools.db): keeps the registered factories and one Database per connection name.
package oracle.javatools.db;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class DatabaseFactory
{
    private static final List _factories = new ArrayList();
    private static final Map _databases = new HashMap();

    public static synchronized void registerFactory(DatabaseFactory f)
    {
        _factories.add(f);
    }

    protected static synchronized Iterator factories()
    {
        return new ArrayList(_factories).iterator();
    }

    /**
     * The Database already made for that connection name, or a new one on conn. A Database
     * whose connection was closed is made again.
     */
    protected static synchronized Database findOrCreateDatabase(String name, Connection conn) throws DBException
    {
        Database db = name == null ? null : (Database) _databases.get(name);
        try
        {
            if (db != null && !db.getConnection().isClosed())
                return db;
        }
        catch (java.sql.SQLException e)
        {
            throw new DBException(e);
        }
        if (conn == null)
            throw new DBException("No connection for " + name);
        // the server this machine runs (PostgreSQL) plays the vendor's database: it gets the vendor's model
        db = isVendorServer(conn) ? new oracle.javatools.db.ora.OracleDatabase(name, conn) : new AbstractDatabase(name, conn);
        if (name != null)
            _databases.put(name, db);
        return db;
    }

    private static boolean isVendorServer(Connection conn) throws DBException
    {
        try
        {
            return "PostgreSQL".equals(conn.getMetaData().getDatabaseProductName());
        }
        catch (java.sql.SQLException e)
        {
            throw new DBException(e);
        }
    }

    /** The framework's own way to connect: the connection the Database was made on. */
    protected Connection createNewConnectionImpl(Database db) throws DBException
    {
        Connection conn = db.getConnection();
        if (conn == null)
            throw new DBException("No connection for " + db.getConnectionName());
        return conn;
    }
}
