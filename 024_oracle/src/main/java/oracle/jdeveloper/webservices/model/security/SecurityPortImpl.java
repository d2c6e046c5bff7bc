/*
 * Gives the port-level security element a concrete class. All of its settings come from
 * SecurityConfigTypeImpl, and the document-only constructor names the new element security with an
 * empty namespace.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds security.
 */
public class SecurityPortImpl extends SecurityConfigTypeImpl implements SecurityPort
{
  public SecurityPortImpl(XMLDocument ownerDoc)
  {
    super("security", "", ownerDoc);
  }

  public SecurityPortImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public SecurityPortImpl(XMLElement node)
  {
    super(node);
  }
}
