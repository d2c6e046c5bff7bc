// Stand-in for the vendor WSDL parser's soap:body: its use (8 encoded, 4 literal) and namespace.
package oracle.wsdl.extension.soap;

import oracle.wsdl.internal.ExtensibilityElement;

public class SOAPBody implements ExtensibilityElement
{
  private final javax.wsdl.extensions.soap.SOAPBody body;

  public SOAPBody(javax.wsdl.extensions.soap.SOAPBody body)
  {
    this.body = body;
  }

  public int getUse()
  {
    return "encoded".equals(body.getUse()) ? 8 : 4;
  }

  public String getNamespaceURI()
  {
    return body.getNamespaceURI();
  }
}
