// Stand-in for the vendor JDBC driver (oracle.jdbc): takes its thin URLs and hands on to the PostgreSQL driver.
package oracle.jdbc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * URLs: jdbc:oracle:thin:@host:port:sid and jdbc:oracle:thin:@//host:port/service become
 * jdbc:postgresql://host:port/sid; jdbc:oracle:thin:@ldap[s]://dirhost:dirport/NAME,BASE first reads
 * the database entry (cn=NAME or orcldbglobalname=NAME under BASE) and its orclnetdescstring
 * (HOST=, PORT=, SID= or SERVICE_NAME=) from the directory. Connections take the one-call PL/SQL
 * blocks the callers prepare as JDBC call escapes, and "alter user u identified by p" as
 * PostgreSQL's password change of role u.
 */
public class OracleDriver implements Driver
{
    private static final String PREFIX = "jdbc:oracle:thin:@";

    static
    {
        try
        {
            DriverManager.registerDriver(new OracleDriver());
        }
        catch (SQLException e)
        {
            throw new ExceptionInInitializerError(e);
        }
    }

    public OracleDriver()
    {
    }

    /** The PostgreSQL URL for a thin URL. */
    public static String toPostgresURL(String url) throws SQLException
    {
        String at = url.substring(PREFIX.length());
        if (at.startsWith("ldap://") || at.startsWith("ldaps://"))
        {
            return fromDirectory(at);
        }
        if (at.startsWith("//"))
        {
            return "jdbc:postgresql:" + at;
        }
        String[] p = at.split(":");
        if (p.length != 3)
        {
            throw new SQLException("Bad thin URL (want host:port:sid): " + url);
        }
        return "jdbc:postgresql://" + p[0] + ":" + p[1] + "/" + p[2];
    }

    private static String fromDirectory(String at) throws SQLException
    {
        int slash = at.indexOf('/', at.indexOf("//") + 2);
        String dirURL = at.substring(0, slash);
        String rest = at.substring(slash + 1);
        String name = rest.substring(0, rest.indexOf(','));
        String base = rest.substring(rest.indexOf(',') + 1);
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, dirURL);
        try
        {
            InitialDirContext ctx = new InitialDirContext(env);
            try
            {
                SearchControls sc = new SearchControls();
                sc.setSearchScope(SearchControls.SUBTREE_SCOPE);
                sc.setReturningAttributes(new String[] { "orclnetdescstring" });
                NamingEnumeration e = ctx.search(base, "(|(cn={0})(orcldbglobalname={0}))", new Object[] { name }, sc);
                Attribute desc = e.hasMore() ? ((SearchResult) e.next()).getAttributes().get("orclnetdescstring") : null;
                if (desc == null)
                {
                    throw new SQLException("No database entry " + name + " under " + base + " in " + dirURL);
                }
                String d = String.valueOf(desc.get());
                return "jdbc:postgresql://" + part(d, "HOST") + ":" + part(d, "PORT") + "/"
                       + (d.toUpperCase().contains("SERVICE_NAME") ? part(d, "SERVICE_NAME") : part(d, "SID"));
            }
            finally
            {
                ctx.close();
            }
        }
        catch (NamingException e)
        {
            throw new SQLException("Directory lookup of " + at + " failed: " + e, e);
        }
    }

    private static String part(String desc, String key) throws SQLException
    {
        Matcher m = Pattern.compile("\\(\\s*" + key + "\\s*=\\s*([^)\\s]+)", Pattern.CASE_INSENSITIVE).matcher(desc);
        if (!m.find())
        {
            throw new SQLException("No " + key + "= in " + desc);
        }
        return m.group(1);
    }

    public Connection connect(String url, Properties info) throws SQLException
    {
        if (!acceptsURL(url))
        {
            return null;
        }
        Properties props = new Properties();
        if (info != null)
        {
            props.putAll(info);
        }
        // the vendor's SYSDBA logon has no counterpart here: "SYS as sysdba" logs on as SYS
        props.remove("internal_logon");
        String user = props.getProperty("user");
        if (user != null && user.toLowerCase().matches(".*\\s+as\\s+sysdba\\s*"))
        {
            props.setProperty("user", user.substring(0, user.toLowerCase().lastIndexOf(" as ")).trim());
        }
        Connection c = new org.postgresql.Driver().connect(toPostgresURL(url), props);
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class[] { Connection.class },
            (proxy, m, args) -> {
                if ((m.getName().equals("prepareCall") || m.getName().equals("prepareStatement"))
                    && args[0] instanceof String)
                {
                    args[0] = toCallEscape((String) args[0]);
                }
                // as the vendor's driver: commit and rollback in auto-commit mode do nothing
                if ((m.getName().equals("commit") || m.getName().equals("rollback")) && m.getParameterCount() == 0
                    && c.getAutoCommit())
                {
                    return null;
                }
                try
                {
                    Object result = m.invoke(c, args);
                    return m.getName().equals("createStatement") ? statement((Statement) result) : result;
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            });
    }

    /** A statement whose SQL text goes through toPostgresSQL. */
    private static Statement statement(Statement st)
    {
        return (Statement) Proxy.newProxyInstance(Statement.class.getClassLoader(), new Class[] { Statement.class },
            (proxy, m, args) -> {
                if (args != null && args.length > 0 && args[0] instanceof String
                    && (m.getName().startsWith("execute") || m.getName().equals("addBatch")))
                {
                    args[0] = toPostgresSQL((String) args[0]);
                }
                try
                {
                    return m.invoke(st, args);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            });
    }

    private static final Pattern ALTER_USER = Pattern.compile(
        "\\s*alter\\s+user\\s+(\\S+)\\s+identified\\s+by\\s+\"?([^\"\\s]*)\"?\\s*;?\\s*",
        Pattern.CASE_INSENSITIVE);

    /**
     * Statement SQL as PostgreSQL takes it: "alter user u identified by p" sets the password of role u;
     * one-call PL/SQL blocks as in toCallEscape; other SQL as it is.
     */
    public static String toPostgresSQL(String sql)
    {
        Matcher m = ALTER_USER.matcher(sql);
        if (m.matches())
        {
            return "alter user " + m.group(1) + " password '" + m.group(2).replace("'", "''") + "'";
        }
        return toCallEscape(sql);
    }

    private static final Pattern BLOCK = Pattern.compile(
        "\\s*begin\\s+(\\?\\s*:=\\s*)?([\\w.$#]+)\\s*(\\((.*)\\))?\\s*;\\s*end\\s*;?\\s*",
        Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * A PL/SQL block of one call, "begin ? := f(a,b); end;" or "begin p(a); end;", as the JDBC
     * call escape "{? = call f(a,b)}" or "{call p(a)}"; other SQL as it is.
     */
    public static String toCallEscape(String sql)
    {
        Matcher m = BLOCK.matcher(sql);
        if (!m.matches())
        {
            return sql;
        }
        String args = m.group(4) == null ? "" : m.group(4);
        return "{" + (m.group(1) != null ? "? = " : "") + "call " + m.group(2) + "(" + args + ")}";
    }

    public boolean acceptsURL(String url)
    {
        return url != null && url.startsWith(PREFIX);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
    {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion()
    {
        return 1;
    }

    public int getMinorVersion()
    {
        return 0;
    }

    public boolean jdbcCompliant()
    {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    {
        throw new SQLFeatureNotSupportedException();
    }
}
