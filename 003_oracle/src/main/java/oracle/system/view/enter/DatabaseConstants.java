/*
 * Groups string constants for a JDBC connection through the Oracle thin driver: driver class,
 * connection URL, SID, user and password, plus a table name and an error message.
 */
package oracle.system.view.enter;

public class DatabaseConstants
{
  public static final String driverClass = "oracle.jdbc.OracleDriver";
  public static final String connectionURL = "jdbc:oracle:thin:@localhost:1521:debrecen";
  public static final String DATABASE_SID = "debrecen";
  public static final String DATABASE_USER = "scott";
  public static final String DATABASE_PASSWD = "CHANGE_ME";
  public static final String TABLE_NAME = "school_names";
  public static final String errMessage = "more then one record returned";
}
