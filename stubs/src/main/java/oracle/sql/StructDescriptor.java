// Stands in for the vendor JDBC driver's StructDescriptor: names a SQL object type.
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;

public class StructDescriptor
{
  private final String name;

  private StructDescriptor(String name)
  {
    this.name = name;
  }

  public static StructDescriptor createDescriptor(String name, Connection conn) throws SQLException
  {
    return new StructDescriptor(name);
  }
}
