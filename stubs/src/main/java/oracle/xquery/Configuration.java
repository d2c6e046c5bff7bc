// Stand-in for the vendor's XQuery engine: the settings a query is prepared with (its base URI, against which doc() and relative URIs resolve).
package oracle.xquery;

public class Configuration
{
  private String baseURI;

  public void setBaseURI(String baseURI)
  {
    this.baseURI = baseURI;
  }

  String getBaseURI()
  {
    return baseURI;
  }
}
