// Stands in for the vendor JDBC driver's OracleTypes: SQL type codes (the java.sql.Types values).
package oracle.jdbc;

import java.sql.Types;

public class OracleTypes
{
  public static final int VARCHAR = Types.VARCHAR;
  public static final int ARRAY = Types.ARRAY;
}
