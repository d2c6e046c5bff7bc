// Stand-in for the business-components runtime's row-address domain type oracle.jbo.domain.RowID (an opaque row address kept as text).
package oracle.jbo.domain;

public class RowID {
  private final String value;

  public RowID(String value) { this.value = value; }

  public boolean equals(Object o) { return o instanceof RowID && value.equals(((RowID) o).value); }
  public int hashCode() { return value.hashCode(); }
  public String toString() { return value; }
}
