package oracle.jdeveloper.cm;

import java.util.Properties;

/**
 * The definition of one named connection: a set of string properties (ConnectionName,
 * ConnectionType, URL, username, password, HOSTNAME, port, SID, JdbcDriver ...) that the
 * connection type's factory reads to open the connection.
 */
public class ConnectionDescriptor extends Properties
{
    public ConnectionDescriptor()
    {
    }

    public ConnectionDescriptor(String connectionName, String connectionType)
    {
        setProperty("ConnectionName", connectionName);
        setProperty("ConnectionType", connectionType);
    }

    public String getConnectionName()
    {
        return getProperty("ConnectionName");
    }

    public String getConnectionType()
    {
        return getProperty("ConnectionType");
    }

    public String getUsername()
    {
        return getProperty("username");
    }

    public String getPassword()
    {
        return getProperty("password");
    }

    public String getHostname()
    {
        return getProperty("HOSTNAME");
    }

    public String getPort()
    {
        return getProperty("port");
    }

    public String getSid()
    {
        return getProperty("SID");
    }

    public String getURL()
    {
        return getProperty("URL");
    }

    public String getJdbcDriver()
    {
        return getProperty("JdbcDriver");
    }

    /**
     * A copy that can be edited without touching the registered descriptor.
     */
    public synchronized Object clone()
    {
        ConnectionDescriptor copy = new ConnectionDescriptor();
        copy.putAll(this);
        return copy;
    }

    /**
     * Whether the password may be handed on to tools that deploy with the connection (property
     * deployPassword).
     */
    public boolean isDeployPassword()
    {
        return Boolean.valueOf(getProperty("deployPassword")).booleanValue();
    }

    /** The IIOP port of an application server or database connection (property IIOP_PORT). */
    public String getIiopPort()
    {
        return getProperty("IIOP_PORT");
    }

    /** The database listener's port of a connection made on the Oracle page (property JDBC_PORT). */
    public String getJdbcPort()
    {
        return getProperty("JDBC_PORT");
    }

    /** The kind of driver of a connection made on the Oracle page: thin or oci8 (property ORACLE_JDBC_TYPE). */
    public String getOracleJdbcType()
    {
        return getProperty("ORACLE_JDBC_TYPE");
    }
}
