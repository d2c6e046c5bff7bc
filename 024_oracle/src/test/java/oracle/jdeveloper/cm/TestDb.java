/*
 * Supplies the PostgreSQL settings for the cm tests and makes sure the test database exists.
 * Settings are loaded once from cm-test.properties on the classpath, and a system property
 * cm.test.<key> overrides any key. url() connects to the postgres database, creates the configured
 * database when pg_database lacks it, and returns that database's URL. descriptor, connect and
 * exec all go through url(), so every call repeats that check.
 */
package oracle.jdeveloper.cm;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

/**
 * The tests' database: the setting cm-test.properties names the server; the database is
 * created on first use.
 */
public final class TestDb
{
    /**
     * Loaded lazily under the class lock in get; null until the first call.
     */
    private static Properties _props;

    private TestDb()
    {
    }

    public static synchronized String get(String key)
    {
        if (_props == null)
        {
            _props = new Properties();
            // A missing resource gives a null stream, which Properties.load rejects; that and any
            // read error surface as IllegalStateException.
            try (InputStream in = TestDb.class.getResourceAsStream("/cm-test.properties"))
            {
                _props.load(in);
            }
            catch (Exception e)
            {
                throw new IllegalStateException(e);
            }
        }
        // For example, running with -Dcm.test.host=db1 makes get("host") return db1 whatever the
        // file says; otherwise the file's value is used.
        return System.getProperty("cm.test." + key, _props.getProperty(key));
    }

    /**
     * The driver's stringtype=unspecified (set in the properties) sends values bound as strings
     * untyped, so the database converts them.
     */
    public static String url(String database)
    {
        // The options value is appended directly after the database name, so it must carry its own
        // separator.
        return "jdbc:postgresql://" + get("host") + ":" + get("port") + "/" + database + get("options");
    }

    /** The JDBC URL of the tests' database, created when missing. */
    public static synchronized String url() throws Exception
    {
        // The name is concatenated unquoted into CREATE DATABASE, so it must be a plain lower-case
        // identifier, or the exact-match lookup in pg_database will not find what PostgreSQL
        // created.
        String name = get("database");
        try (Connection c = DriverManager.getConnection(url("postgres"), get("user"), get("password")))
        {
            boolean exists;
            try (PreparedStatement ps = c.prepareStatement("SELECT 1 FROM pg_database WHERE datname = ?"))
            {
                ps.setString(1, name);
                try (ResultSet rs = ps.executeQuery())
                {
                    exists = rs.next();
                }
            }
            // The method is synchronized, so two callers cannot both find the database missing and
            // both create it.
            if (!exists)
                try (Statement st = c.createStatement())
                {
                    st.execute("CREATE DATABASE " + name);
                }
        }
        return url(name);
    }

    public static Connection connect() throws Exception
    {
        return DriverManager.getConnection(url(), get("user"), get("password"));
    }

    /** A "JDBC" connection definition for the tests' database. */
    public static ConnectionDescriptor descriptor(String name) throws Exception
    {
        ConnectionDescriptor d = new ConnectionDescriptor(name, "JDBC");
        d.put("URL", url());
        d.put("username", get("user"));
        d.put("password", get("password"));
        d.put("JdbcDriver", "org.postgresql.Driver");
        return d;
    }

    /**
     * Runs the statements in order on one connection; the first failure stops the rest.
     */
    public static void exec(String... sql) throws Exception
    {
        try (Connection c = connect(); Statement st = c.createStatement())
        {
            for (String s : sql)
                st.execute(s);
        }
    }
}
