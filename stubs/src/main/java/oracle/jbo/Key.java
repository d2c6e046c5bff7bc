// Stand-in for the business-components runtime's row key oracle.jbo.Key (the ordered values of a row's key attributes).
package oracle.jbo;

import java.util.Arrays;

public class Key {
  private final Object[] values;

  public Key(Object[] values) { this.values = values.clone(); }

  public boolean equals(Object o) { return o instanceof Key && Arrays.equals(values, ((Key) o).values); }
  public int hashCode() { return Arrays.hashCode(values); }
  public String toString() { return Arrays.toString(values); }
}
