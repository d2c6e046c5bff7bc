// Stands in for the vendor JDBC driver's NUMBER: an exact SQL number.
package oracle.sql;

import java.math.BigDecimal;

public class NUMBER extends Datum
{
  public NUMBER(long value)
  {
    super(BigDecimal.valueOf(value));
  }

  public NUMBER(BigDecimal value)
  {
    super(value);
  }

  public BigDecimal bigDecimalValue()
  {
    try {
      return new BigDecimal(stringValue());
    } catch (java.sql.SQLException e) {
      throw new IllegalStateException(e);
    }
  }

  public long longValue()
  {
    return bigDecimalValue().longValue();
  }

  public boolean equals(Object o)
  {
    return o instanceof NUMBER && ((NUMBER) o).bigDecimalValue().compareTo(bigDecimalValue()) == 0;
  }

  public int hashCode()
  {
    return bigDecimalValue().stripTrailingZeros().hashCode();
  }

  public String toString()
  {
    return bigDecimalValue().toPlainString();
  }
}
