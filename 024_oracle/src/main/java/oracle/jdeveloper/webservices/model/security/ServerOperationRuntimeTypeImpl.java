/*
 * Binds an operation's runtime element. The interceptor settings come from
 * ServerOperationInterceptorContainerTypeImpl, and this class adds only the enabled attribute,
 * kept as one unparsed string.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds runtime. Adds the enabled attribute (the space-separated names of the features turned on) to the interceptor settings.
 */
public class ServerOperationRuntimeTypeImpl extends ServerOperationInterceptorContainerTypeImpl implements ServerOperationRuntimeType
{
  /**
   * ServerPortRuntimeTypeImpl binds the same runtime name, so the element name alone does not tell
   * the two apart.
   */
  public ServerOperationRuntimeTypeImpl(XMLDocument ownerDoc)
  {
    super("runtime", "", ownerDoc);
  }

  public ServerOperationRuntimeTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public ServerOperationRuntimeTypeImpl(XMLElement node)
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
