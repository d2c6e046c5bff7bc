package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds runtime. Adds the enabled attribute (the space-separated names of the features turned on) to the interceptor settings.
 */
public class ServerPortRuntimeTypeImpl extends ServerPortInterceptorContainerTypeImpl implements ServerPortRuntimeType
{
  public ServerPortRuntimeTypeImpl(XMLDocument ownerDoc)
  {
    super("runtime", "", ownerDoc);
  }

  public ServerPortRuntimeTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public ServerPortRuntimeTypeImpl(XMLElement node)
  {
    super(node);
  }

  public void setEnabled(String enabled)
  {
    super.setJaxbAttrStringValue("enabled", "", enabled);
  }

  public String getEnabled()
  {
    return super.getJaxbAttrStringValue("enabled", "");
  }
}
