// Stand-in for the vendor WSDL parser's service: its name, ports and documentation.
package oracle.wsdl.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public class Service
{
  private final javax.wsdl.Service service;

  Service(javax.wsdl.Service service)
  {
    this.service = service;
  }

  public QName getName()
  {
    return QName.of(service.getQName());
  }

  /** The ports by name. */
  public Map getPorts()
  {
    Map ports = new LinkedHashMap();
    for (Object o : service.getPorts().values())
    {
      javax.wsdl.Port port = (javax.wsdl.Port) o;
      ports.put(port.getName(), new Port(port, service.getQName().getNamespaceURI()));
    }
    return ports;
  }

  public Documentation getDocumentation()
  {
    return Documentation.of(service.getDocumentationElement());
  }

  public void addPort(Port port)
  {
    service.addPort(port.toJavax());
  }

  javax.wsdl.Service toJavax()
  {
    return service;
  }
}
