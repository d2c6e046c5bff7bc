/*
 * Gives the oracle-webservices element a concrete class that adds nothing of its own; each
 * constructor hands its arguments to OracleWebservicesTypeImpl, where the child handling lives.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds oracle-webservices.
 */
public class OracleWebservicesImpl extends OracleWebservicesTypeImpl implements OracleWebservices
{
  public OracleWebservicesImpl(XMLDocument ownerDoc)
  {
    // Uses the same default element name and empty namespace as the parent class.
    super("oracle-webservices", "", ownerDoc);
  }

  public OracleWebservicesImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public OracleWebservicesImpl(XMLElement node)
  {
    super(node);
  }
}
