package oracle.jdeveloper.cm;

import java.sql.Connection;

/**
 * The wrapper of a "JDBC" connection: its JDBC presentation is a java.sql.Connection, opened on
 * first use (see JdbcConnectionFactory).
 */
public abstract class JdbcConnectionWrapper implements ConnectionWrapper
{
  /** The open JDBC connection. */
  public Connection getJdbcConnection() throws CMException
  {
    return (Connection) getPresentation("JDBC");
  }
}
