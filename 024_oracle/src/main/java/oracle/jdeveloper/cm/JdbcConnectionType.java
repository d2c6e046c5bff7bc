package oracle.jdeveloper.cm;

/**
 * The "JDBC" connection type: a database reached through a JDBC driver and URL.
 */
public class JdbcConnectionType implements ConnectionType
{
    public String getName()
    {
        return "JDBC";
    }

    public String getTypeName()
    {
        return "JDBC";
    }

    public String getFactoryClass()
    {
        return "oracle.jdeveloper.cm.JdbcConnectionFactory";
    }

    public String getConnConfigPanelClass()
    {
        return "oracle.jdevimpl.cm.dt.cnpanels.OraclePanel";
    }

    public String getDefaultUsername()
    {
        return null;
    }

    public String getDefaultPassword()
    {
        return null;
    }

    public String toString()
    {
        return getName();
    }

    /** A database connection. */
    public String getConnectionClassName()
    {
        return "CLASS_DATABASE";
    }
}
