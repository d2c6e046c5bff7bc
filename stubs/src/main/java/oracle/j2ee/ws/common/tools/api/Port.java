// Stand-in for the web-service assembler's port setting: a port of the service to generate for (name, handlers, endpoint address).
package oracle.j2ee.ws.common.tools.api;

import java.net.URL;

import javax.xml.namespace.QName;

public class Port
{
  private QName name;
  private Handler[] handlers;
  private URL endpointAddress;

  public void setName(QName name)
  {
    this.name = name;
  }

  public QName getName()
  {
    return name;
  }

  public void setHandlers(Handler[] handlers)
  {
    this.handlers = handlers;
  }

  public Handler[] getHandlers()
  {
    return handlers;
  }

  public void setEndpointAddress(URL endpointAddress)
  {
    this.endpointAddress = endpointAddress;
  }

  public URL getEndpointAddress()
  {
    return endpointAddress;
  }
}
