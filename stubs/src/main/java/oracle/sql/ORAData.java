// Stands in for the vendor JDBC driver's ORAData: a Java object that maps itself to a SQL value.
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;

public interface ORAData
{
  Datum toDatum(Connection conn) throws SQLException;
}
