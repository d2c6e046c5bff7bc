/*
 * Binds reply-to-url as an element with no typed accessors. ReplyToUrlType declares none, so
 * nothing inside the element can be reached through this class's own methods.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds reply-to-url.
 */
public class ReplyToUrlTypeImpl extends JaxbNode implements ReplyToUrlType
{
  public ReplyToUrlTypeImpl(XMLDocument ownerDoc)
  {
    super("reply-to-url", "", ownerDoc);
  }

  public ReplyToUrlTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public ReplyToUrlTypeImpl(XMLElement node)
  {
    super(node);
  }
}
