/*
 * Binds a webservice-description element to typed accessors: the name attribute is read and
 * written in the empty namespace, and unqualified port-component children are exposed as a list.
 * When the tree is populated, populateNodeArray files each such child in slot 5, the same slot
 * getPortComponent reads. createJaxbNode wraps those children as PortComponentImpl, and every
 * other node falls through to the superclass.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds webservice-description.
 */
public class WebserviceDescriptionImpl extends WebserviceDescriptionAllImpl implements WebserviceDescription
{
  public WebserviceDescriptionImpl(XMLDocument ownerDoc)
  {
    // Makes a new, unqualified webservice-description element in ownerDoc.
    super("webservice-description", "", ownerDoc);
  }

  public WebserviceDescriptionImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public WebserviceDescriptionImpl(XMLElement node)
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

  public List getPortComponent()
  {
    // Slot 5 must match the index populateNodeArray fills, or the list comes back without the port
    // components.
    return super.getList("port-component", "", this, 5);
  }

  public Object createJaxbNode(XMLNode node)
  {
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();
    // A child with no namespace counts as the empty namespace, so unqualified port-component
    // elements match.
    if (namespace == null)
      namespace = "";
    if (name.equals("port-component") && namespace.equals(""))
      return new PortComponentImpl((XMLElement) node);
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
      // Text and other nodes without a local name are skipped.
      if (name != null)
      {
        if (name.equals("port-component") && namespace.equals(""))
          super.setNodeVectorValue(5, n);
      }
    }
    // Runs after the loop, so the superclass sees the slot already filled.
    super.populateNodeArray(node);
  }
}
