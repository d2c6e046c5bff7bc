// Stand-in for the business-components runtime's view definition oracle.jbo.server.ViewDefImpl.
package oracle.jbo.server;

public class ViewDefImpl {
  private String fullName;

  public ViewDefImpl() {
  }

  public ViewDefImpl(String fullName) {
    this.fullName = fullName;
  }
}
