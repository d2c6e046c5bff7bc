/*
 * Binds the reply-pattern element, which has no accessors of its own. Its constructors only decide
 * whether a new element is made or an existing one is taken over.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds reply-pattern.
 */
public class ReplyPatternsTypeImpl extends JaxbNode implements ReplyPatternsType
{
  public ReplyPatternsTypeImpl(XMLDocument ownerDoc)
  {
    super("reply-pattern", "", ownerDoc);
  }

  public ReplyPatternsTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public ReplyPatternsTypeImpl(XMLElement node)
  {
    super(node);
  }
}
