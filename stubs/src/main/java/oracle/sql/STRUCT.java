// Stands in for the vendor JDBC driver's STRUCT: a value of a SQL object type, by its attributes.
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;

public class STRUCT extends Datum
{
  private final StructDescriptor descriptor;
  private final Object[] attributes;

  public STRUCT(StructDescriptor sd, Connection conn, Object[] attributes) throws SQLException
  {
    super(null);
    this.descriptor = sd;
    this.attributes = attributes;
  }

  /** The attributes in type order, each as a Datum (a SQL NULL stays null). */
  public Datum[] getOracleAttributes() throws SQLException
  {
    Datum[] out = new Datum[attributes.length];
    for (int i = 0; i < attributes.length; i++)
      out[i] = attributes[i] == null ? null
             : attributes[i] instanceof Datum ? (Datum) attributes[i] : new Datum(attributes[i]);
    return out;
  }
}
