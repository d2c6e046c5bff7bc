// Stand-in for the business-components runtime's view link oracle.jbo.server.ViewLinkImpl.
package oracle.jbo.server;

public class ViewLinkImpl {
  private String name;

  public ViewLinkImpl() {
  }

  public String getName() { return name; }
  void setName(String name) { this.name = name; }
}
