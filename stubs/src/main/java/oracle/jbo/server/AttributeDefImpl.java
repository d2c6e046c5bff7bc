// Stand-in for the business-components runtime's attribute definition oracle.jbo.server.AttributeDefImpl.
package oracle.jbo.server;

public class AttributeDefImpl {
  private final String name;
  private final int index;

  public AttributeDefImpl(String name, int index) {
    this.name = name;
    this.index = index;
  }

  public String getName() { return name; }
  public int getIndex() { return index; }
}
