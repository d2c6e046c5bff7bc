// Stand-in for the vendor web-service stack's config serializer (oracle.security.wss.interceptors.SecurityOperationSerializer): writes the config as a <security> element.
package oracle.security.wss.interceptors;

import oracle.j2ee.ws.common.mgmt.ConfigException;
import oracle.security.wss.config.SecurityOperationConfigType;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SecurityOperationSerializer
{
  public Element convertObjectsToDom(Document doc, SecurityOperationConfigType config) throws ConfigException
  {
    if (config == null)
      throw new ConfigException("no config");
    return doc.createElement("security");
  }
}
