/*
 * Binds web-site as an element with no typed accessors. Its constructors create it fresh, place it
 * under another name, or take over an existing element.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds web-site.
 */
public class WebSiteImpl extends JaxbNode implements WebSite
{
  public WebSiteImpl(XMLDocument ownerDoc)
  {
    super("web-site", "", ownerDoc);
  }

  public WebSiteImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public WebSiteImpl(XMLElement node)
  {
    super(node);
  }
}
