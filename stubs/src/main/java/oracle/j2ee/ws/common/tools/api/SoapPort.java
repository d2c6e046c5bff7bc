// Stand-in for the web-service assembler's SOAP port setting: handlers, URI path, SOAP version, DIME encoding, port name, binding name, REST support.
package oracle.j2ee.ws.common.tools.api;

import javax.xml.namespace.QName;

public class SoapPort extends Port
{
  private final String uriPath;
  private final String soapVersion;
  private final boolean dimeEncoding;
  private final String bindingName;
  private final boolean restSupport;

  public SoapPort(Handler[] handlers, String uriPath, String soapVersion, boolean dimeEncoding,
                  Object reserved1, Object reserved2, QName name, String bindingName, boolean restSupport)
  {
    setHandlers(handlers);
    setName(name);
    this.uriPath = uriPath;
    this.soapVersion = soapVersion;
    this.dimeEncoding = dimeEncoding;
    this.bindingName = bindingName;
    this.restSupport = restSupport;
  }

  public String getUriPath()
  {
    return uriPath;
  }

  public String getSoapVersion()
  {
    return soapVersion;
  }

  public boolean getDimeEncoding()
  {
    return dimeEncoding;
  }

  public String getBindingName()
  {
    return bindingName;
  }

  public boolean getRestSupport()
  {
    return restSupport;
  }
}
