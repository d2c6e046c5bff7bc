// Stands in for the vendor JDBC driver's ARRAY: a value of a SQL collection type.
package oracle.sql;

import java.sql.SQLException;

public class ARRAY extends Datum
{
  private final Object[] elements;

  ARRAY(Object[] elements)
  {
    super(null);
    this.elements = elements;
  }

  /** The elements as a Java array. */
  public Object getArray() throws SQLException
  {
    return elements;
  }
}
