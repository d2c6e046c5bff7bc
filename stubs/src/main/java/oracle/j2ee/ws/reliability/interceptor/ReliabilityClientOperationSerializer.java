// Stand-in for the vendor web-service stack's config serializer (oracle.j2ee.ws.reliability.interceptor.ReliabilityClientOperationSerializer): writes the config as a <reliability> element.
package oracle.j2ee.ws.reliability.interceptor;

import oracle.j2ee.ws.common.mgmt.ConfigException;
import oracle.j2ee.ws.reliability.interceptor.ReliabilityClientOperationConfig;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ReliabilityClientOperationSerializer
{
  public Element convertObjectsToDom(Document doc, ReliabilityClientOperationConfig config) throws ConfigException
  {
    if (config == null)
      throw new ConfigException("no config");
    return doc.createElement("reliability");
  }
}
