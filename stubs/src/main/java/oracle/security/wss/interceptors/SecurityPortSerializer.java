// Stand-in for the vendor web-service stack's config serializer (oracle.security.wss.interceptors.SecurityPortSerializer): writes the config as a <security> element.
package oracle.security.wss.interceptors;

import oracle.j2ee.ws.common.mgmt.ConfigException;
import oracle.security.wss.config.SecurityConfigType;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SecurityPortSerializer
{
  public Element convertObjectsToDom(Document doc, SecurityConfigType config) throws ConfigException
  {
    if (config == null)
      throw new ConfigException("no config");
    return doc.createElement("security");
  }
}
