// Stand-in for the vendor WSDL parser's import: another WSDL document of a namespace, by location.
package oracle.wsdl.internal;

public class Import
{
  private final javax.wsdl.Import wsdlImport;

  Import(javax.wsdl.Import wsdlImport)
  {
    this.wsdlImport = wsdlImport;
  }

  javax.wsdl.Import toJavax()
  {
    return wsdlImport;
  }
}
