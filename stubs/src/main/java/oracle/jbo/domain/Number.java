// Stand-in for the business-components runtime's numeric domain type oracle.jbo.domain.Number (exact decimal, backed by BigDecimal).
package oracle.jbo.domain;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * In this stub the class extends java.lang.Number and keeps a BigDecimal, unlike the runtime
 * class, which extends the driver's oracle.sql.NUMBER.
 */
public class Number extends java.lang.Number implements Comparable<Number> {
  private final BigDecimal value;

  public Number() { this(BigDecimal.ZERO); }
  public Number(int v) { this(BigDecimal.valueOf(v)); }
  public Number(long v) { this(BigDecimal.valueOf(v)); }
  public Number(double v) { this(BigDecimal.valueOf(v)); }
  public Number(String v) { this(new BigDecimal(v.trim())); }
  public Number(BigDecimal v) { value = v; }
  public Number(Object v) {
    this(v instanceof Number ? ((Number) v).value
         : v instanceof BigDecimal ? (BigDecimal) v
         : v instanceof java.lang.Number ? new BigDecimal(v.toString())
         : new BigDecimal(String.valueOf(v).trim()));
  }

  public Number add(Number n) { return new Number(value.add(n.value)); }
  public Number subtract(Number n) { return new Number(value.subtract(n.value)); }
  public Number multiply(Number n) { return new Number(value.multiply(n.value)); }
  public Number divide(Number n) { return new Number(value.divide(n.value, MathContext.DECIMAL128)); }

  public int intValue() { return value.intValue(); }
  public long longValue() { return value.longValue(); }
  public float floatValue() { return value.floatValue(); }
  public double doubleValue() { return value.doubleValue(); }
  public BigDecimal bigDecimalValue() { return value; }
  public String stringValue() { return value.toPlainString(); }

  public int compareTo(Number n) { return value.compareTo(n.value); }
  public boolean equals(Object o) { return o instanceof Number && value.compareTo(((Number) o).value) == 0; }
  public int hashCode() { return value.stripTrailingZeros().hashCode(); }
  public String toString() { return value.toPlainString(); }
}
