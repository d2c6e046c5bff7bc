package oracle.jdeveloper.cm;

import java.sql.Connection;

/**
 * A connection that presents itself as a JDBC connection ("JDBC").
 */
public abstract class JdbcConnectionWrapper implements ConnectionWrapper
{
    /** The open JDBC connection (opened on first use). */
    public Connection getJdbcConnection() throws CMException
    {
        return (Connection) getPresentation("JDBC");
    }
}
