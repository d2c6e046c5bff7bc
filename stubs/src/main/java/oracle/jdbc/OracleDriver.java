// Stands in for the vendor JDBC driver: takes its thin-driver URLs and hands the connection on to the PostgreSQL driver.
package oracle.jdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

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

  /**
   * Turns jdbc:oracle:thin:@//host:port/service or jdbc:oracle:thin:@host:port:sid into
   * jdbc:postgresql://host:port/service (the service or SID names the database).
   */
  static String toPostgresUrl(String url)
  {
    String addr = url.substring(PREFIX.length());
    if (addr.startsWith("//"))
      return "jdbc:postgresql:" + addr;
    int last = addr.lastIndexOf(':');
    if (last < 0)
      return "jdbc:postgresql:" + addr;
    return "jdbc:postgresql://" + addr.substring(0, last) + "/" + addr.substring(last + 1);
  }

  public Connection connect(String url, Properties info) throws SQLException
  {
    if (!acceptsURL(url))
      return null;
    Properties props = new Properties();
    if (info != null)
      props.putAll(info);
    // the vendor's SYSDBA logon has no counterpart here
    props.remove("internal_logon");
    return new org.postgresql.Driver().connect(toPostgresUrl(url), props);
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
