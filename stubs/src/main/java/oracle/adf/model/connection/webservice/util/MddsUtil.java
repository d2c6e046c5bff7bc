// Stand-in for the model layer's web-service connection utilities (oracle.adf.model.connection.webservice.util.MddsUtil): finds a port of a service.
package oracle.adf.model.connection.webservice.util;

import javax.xml.namespace.QName;

import oracle.webservices.model.Port;
import oracle.webservices.model.Service;
import oracle.webservices.model.soap.SoapPort;

public class MddsUtil
{
  /**
   * The first port of the service bound to that binding, or null.
   */
  public static Port findPortForBinding(Service service, QName binding)
  {
    if (service == null)
      return null;
    Port[] ports = service.getPorts();
    for (int i = 0; i < ports.length; i++)
      if (binding != null && binding.equals(ports[i].getBinding()))
        return ports[i];
    return null;
  }

  /**
   * The first port of the service for that protocol ("soap": a port with a SOAP address), or null.
   */
  public static Port findPortForProtocol(Service service, String protocol)
  {
    if (service == null || !"soap".equalsIgnoreCase(protocol))
      return null;
    Port[] ports = service.getPorts();
    for (int i = 0; i < ports.length; i++)
      if (ports[i].getExtension(SoapPort.EXTENSION_TYPE) != null)
        return ports[i];
    return null;
  }
}
