// Stand-in for the vendor WSDL parser's service port: its name, binding and extensibility elements (soap:address).
package oracle.wsdl.internal;

import java.util.Map;

public class Port
{
  private final javax.wsdl.Port port;
  private final String namespaceURI;

  Port(javax.wsdl.Port port, String namespaceURI)
  {
    this.port = port;
    this.namespaceURI = namespaceURI;
  }

  public QName getName()
  {
    return new QName(namespaceURI, port.getName());
  }

  public QName getBinding()
  {
    return port.getBinding() == null ? null : QName.of(port.getBinding().getQName());
  }

  /** Lists of extensibility elements by prefixed name ("soap:address"). */
  public Map getExtensibilityElements()
  {
    return Extensions.byName(port.getExtensibilityElements(), null);
  }

  /** Adds e (a soap:address) to the port. */
  public void addExtensibilityElement(ExtensibilityElement e)
  {
    if (e instanceof oracle.wsdl.extension.soap.SOAPAddress)
      port.addExtensibilityElement(((oracle.wsdl.extension.soap.SOAPAddress) e).toJavax());
  }

  javax.wsdl.Port toJavax()
  {
    return port;
  }
}
