// Stand-in for the business-components runtime's view row oracle.jbo.server.ViewRowImpl: the column values of one fetched row.
package oracle.jbo.server;

public class ViewRowImpl {
  private final Object[] values;

  public ViewRowImpl(Object[] values) { this.values = values; }

  public Object getAttribute(int index) { return values[index]; }
}
