// Stands in for the vendor JDBC driver's Datum: one SQL value.
package oracle.sql;

import java.sql.SQLException;

public class Datum
{
  private final Object value;

  protected Datum(Object value)
  {
    this.value = value;
  }

  public String stringValue() throws SQLException
  {
    return value == null ? null : value.toString();
  }
}
