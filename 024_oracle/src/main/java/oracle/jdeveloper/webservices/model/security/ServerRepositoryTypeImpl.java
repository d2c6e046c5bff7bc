/*
 * Binds a server reliability repository as three unqualified string attributes: name, type and
 * jndi-location. Each is read and written through the JaxbNode base, and the value is not checked.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds repository.
 */
public class ServerRepositoryTypeImpl extends JaxbNode implements ServerRepositoryType
{
  public ServerRepositoryTypeImpl(XMLDocument ownerDoc)
  {
    super("repository", "", ownerDoc);
  }

  public ServerRepositoryTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public ServerRepositoryTypeImpl(XMLElement node)
  {
    super(node);
  }

  public void setName(String name)
  {
    super.setJaxbAttrStringValue("name", "", name);
  }

  public String getName()
  {
    return super.getJaxbAttrStringValue("name", "");
  }

  /**
   * The type is free text, and this class enforces no set of allowed values.
   */
  public void setType(String type)
  {
    super.setJaxbAttrStringValue("type", "", type);
  }

  public String getType()
  {
    return super.getJaxbAttrStringValue("type", "");
  }

  /**
   * The Java name is jndiLocation but the attribute is jndi-location, and getter and setter must
   * use the same attribute string, or stored values are not found.
   */
  public void setJndiLocation(String jndiLocation)
  {
    super.setJaxbAttrStringValue("jndi-location", "", jndiLocation);
  }

  public String getJndiLocation()
  {
    return super.getJaxbAttrStringValue("jndi-location", "");
  }
}
