/*
 * Binds the repository element, storing each of its seven settings as an unqualified string
 * attribute through JaxbNode. Properties with more than one word map to hyphenated attribute
 * names, for example jndiLocation to jndi-location and connectionDriver to connection-driver. Each
 * setter and its getter share one attribute name, so a value written reads back.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds repository.
 */
public class ClientRepositoryTypeImpl extends JaxbNode implements ClientRepositoryType
{
  public ClientRepositoryTypeImpl(XMLDocument ownerDoc)
  {
    // A new element is named repository with no namespace and belongs to the given document.
    super("repository", "", ownerDoc);
  }

  public ClientRepositoryTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    // Lets the binding sit on an element with another name or namespace.
    super(name, namespace, ownerDoc);
  }

  public ClientRepositoryTypeImpl(XMLElement node)
  {
    // Wraps an element that already exists instead of creating one.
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

  public void setType(String type)
  {
    super.setJaxbAttrStringValue("type", "", type);
  }

  public String getType()
  {
    return super.getJaxbAttrStringValue("type", "");
  }

  public void setJndiLocation(String jndiLocation)
  {
    // The hyphenated name must match the one in getJndiLocation, or a value written here would not
    // read back.
    super.setJaxbAttrStringValue("jndi-location", "", jndiLocation);
  }

  public String getJndiLocation()
  {
    return super.getJaxbAttrStringValue("jndi-location", "");
  }

  public void setUrl(String url)
  {
    super.setJaxbAttrStringValue("url", "", url);
  }

  public String getUrl()
  {
    return super.getJaxbAttrStringValue("url", "");
  }

  public void setUsername(String username)
  {
    super.setJaxbAttrStringValue("username", "", username);
  }

  public String getUsername()
  {
    return super.getJaxbAttrStringValue("username", "");
  }

  public void setPassword(String password)
  {
    // Stored like every other setting, as an unqualified string attribute on the element.
    super.setJaxbAttrStringValue("password", "", password);
  }

  public String getPassword()
  {
    return super.getJaxbAttrStringValue("password", "");
  }

  public void setConnectionDriver(String connectionDriver)
  {
    // Uses the same hyphenated form as jndi-location; the getter below must use the same name.
    super.setJaxbAttrStringValue("connection-driver", "", connectionDriver);
  }

  public String getConnectionDriver()
  {
    return super.getJaxbAttrStringValue("connection-driver", "");
  }
}
