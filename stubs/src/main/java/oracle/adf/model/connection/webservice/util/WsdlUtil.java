// Stand-in for the model layer's web-service connection utilities (oracle.adf.model.connection.webservice.util.WsdlUtil): reads a WSDL with wsdl4j.
package oracle.adf.model.connection.webservice.util;

import java.net.URL;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;

import oracle.j2ee.ws.wsdl.conn.ConnectionConfig;

public class WsdlUtil
{
  public static Definition loadWsdl(URL wsdl, ConnectionConfig config) throws WSDLException
  {
    WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
    reader.setFeature("javax.wsdl.verbose", false);
    return reader.readWSDL(wsdl.toExternalForm());
  }
}
