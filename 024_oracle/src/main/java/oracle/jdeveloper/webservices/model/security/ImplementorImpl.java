/*
 * Wraps an implementor element as a JaxbNode with no typed accessors; its constructors either
 * build a new unqualified implementor element, name a new one freely, or wrap an existing element.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds implementor.
 */
public class ImplementorImpl extends JaxbNode implements Implementor
{
  public ImplementorImpl(XMLDocument ownerDoc)
  {
    super("implementor", "", ownerDoc);
  }

  public ImplementorImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public ImplementorImpl(XMLElement node)
  {
    super(node);
  }
}
