/*
 * Binds the oracle-webservices root and its repeating webservice-description children.
 * populateNodeArray files each unqualified webservice-description child into slot 2 and then lets
 * the base class sort the rest. getWebserviceDescription reads that same slot as a list, and
 * createJaxbNode turns each such child into a WebserviceDescriptionImpl.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds oracle-webservices.
 */
public class OracleWebservicesTypeImpl extends OracleWebservicesAllImpl implements OracleWebservicesType
{
  public OracleWebservicesTypeImpl(XMLDocument ownerDoc)
  {
    super("oracle-webservices", "", ownerDoc);
  }

  public OracleWebservicesTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public OracleWebservicesTypeImpl(XMLElement node)
  {
    super(node);
  }

  public List getWebserviceDescription()
  {
    // Slot 2 must match the one populateNodeArray fills; if only one of the two is changed, this
    // list no longer sees those children.
    return super.getList("webservice-description", "", this, 2);
  }

  public Object createJaxbNode(XMLNode node)
  {
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();
    // A missing namespace is read as empty, so unqualified children pass the "" test below.
    if (namespace == null)
      namespace = "";
    if (name.equals("webservice-description") && namespace.equals(""))
      return new WebserviceDescriptionImpl((XMLElement) node);
    return super.createJaxbNode(node);
  }

  /**
   * Sorts the unqualified children with known names into their slots.
   */
  public void populateNodeArray(XMLNode node)
  {
    for (XMLNode n = (XMLNode) node.getFirstChild(); n != null; n = (XMLNode) n.getNextSibling())
    {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();
      if (namespace == null)
        namespace = "";
      if (name != null)
      {
        if (name.equals("webservice-description") && namespace.equals(""))
          super.setNodeVectorValue(2, n);
      }
    }
    super.populateNodeArray(node);
  }
}
