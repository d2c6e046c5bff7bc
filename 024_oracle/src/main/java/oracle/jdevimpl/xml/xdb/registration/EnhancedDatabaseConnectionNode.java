package oracle.jdevimpl.xml.xdb.registration;

import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.dt.DatabaseConnectionNode;

/**
 * EnhancedDatabaseConnectionNode
 * <P>
 * Extends jdeveloper.cm.dt.DatabaseConnectionNode to include methods
 * &nbsp;&nbsp;getHostName<br>
 * &nbsp;&nbsp;getDBUrl<br>
 * getDatabaseConnectionNode is for convenience/clarity
 * <P>
 *
 */
public class EnhancedDatabaseConnectionNode
    extends DatabaseConnectionNode
{

  /**
   * Every accessor reads this wrapped node, not inherited state; the constructor sets nothing
   * else.
   */
  DatabaseConnectionNode databaseConnectionNode;

  /**
   * EnhancedDatabaseConnectionNode
   * <P>
   * Wraps the given connection node.
   *
   */
  public EnhancedDatabaseConnectionNode(DatabaseConnectionNode dcn)
  {
    databaseConnectionNode = dcn;
  }

  public String toString()
  {
    // This is the text shown for the entry in the registration combo box.
    return databaseConnectionNode.getConnectionName();
  }

  public String getHostName()
  {
    ConnectionDescriptor cd = databaseConnectionNode.getConnectionDescriptor();
    return cd.getHostname();

  }

  /**
   * Returns the custom JDBC URL if one is set, otherwise builds an
   * Oracle thin/oci URL from host, port and SID.
   */
  public String getDBUrl()
  {
    String dbUrl = "";
    ConnectionDescriptor cd = databaseConnectionNode.getConnectionDescriptor();
    // A non-null "URL" property wins, even when empty.
    if (cd.getProperty("URL") != null)
    {
      dbUrl = cd.getProperty("URL");
    }
    else
    {
      // Example: type thin, host db1, port 1521, SID orcl gives "jdbc:oracle:thin:@db1:1521:orcl".
      dbUrl = "jdbc:oracle:" + cd.getOracleJdbcType() + ":@"
          + cd.getHostname() + ":" + cd.getJdbcPort() + ":"
          + cd.getSid();
    }
    return dbUrl;
  }

  public DatabaseConnectionNode getDatabaseConnectionNode()
  {
    return databaseConnectionNode;
  }

}
