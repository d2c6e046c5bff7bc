package oracle.jdeveloper.webservices.model;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.webservices.model.proxy.ProxyPort;
import oracle.jdeveloper.webservices.model.proxy.WebServiceProxy;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;

/**
 * Helpers for the vendor-specific descriptors of services and their clients (oracle-webservices.xml).
 */
public final class OracleWebServicesUtils
{
  private OracleWebServicesUtils()
  {
  }

  /**
   * A new client descriptor for the proxy: one webservice-client naming the proxy's service, with
   * a port-info (its wsdl-port and no operations yet) for each of its ports.
   */
  public static XMLDocument createInitialClientOracleWebservices(WebServiceProxy proxy)
  {
    XMLDocument doc = new XMLDocument();
    Element root = doc.createElementNS(null, "oracle-webservice-clients");
    doc.appendChild(root);
    Element client = doc.createElementNS(null, "webservice-client");
    root.appendChild(client);
    String ns = proxy.getService() == null ? "" : proxy.getService().getNamespaceURI();
    if (proxy.getService() != null)
    {
      Element service = doc.createElementNS(null, "service-qname");
      service.setAttribute("namespaceURI", ns);
      service.setAttribute("localpart", proxy.getService().getLocalPart());
      client.appendChild(service);
    }
    List ports = proxy.getPorts();
    for (int i = 0; i < ports.size(); i++)
    {
      Element portInfo = doc.createElementNS(null, "port-info");
      Element wsdlPort = doc.createElementNS(null, "wsdl-port");
      wsdlPort.setAttribute("namespaceURI", ns);
      wsdlPort.setAttribute("localpart", ((ProxyPort) ports.get(i)).getName());
      portInfo.appendChild(wsdlPort);
      portInfo.appendChild(doc.createElementNS(null, "operations"));
      client.appendChild(portInfo);
    }
    return doc;
  }

  /**
   * Writes the document to the file at url (UTF-8).
   */
  public static void writeXMLToFile(URL url, XMLDocument doc) throws IOException
  {
    URLFileSystem.mkdirs(URLFileSystem.getParent(url));
    OutputStream out = URLFileSystem.openOutputStream(url);
    try
    {
      doc.print(out, "UTF-8");
    }
    finally
    {
      out.close();
    }
  }
}
