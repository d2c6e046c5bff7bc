// Stand-in for the IDE's shared WSDL reader: a wsdl4j reader that reads imported documents and reports nothing on the console.
package oracle.jdeveloper.webservices.wsdl;

import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;

public final class CachedWSDLReader
{
  private CachedWSDLReader()
  {
  }

  public static WSDLReader getReader() throws WSDLException
  {
    WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
    reader.setFeature("javax.wsdl.verbose", false);
    reader.setFeature("javax.wsdl.importDocuments", true);
    return reader;
  }
}
