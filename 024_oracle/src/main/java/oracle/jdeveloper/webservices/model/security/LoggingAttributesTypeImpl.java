package oracle.jdeveloper.webservices.model.security;

import java.util.List;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds attributes. As the attributes of its logging message, it is also the map of its attribute children by their name attributes (item and getLength count them).
 */
public class LoggingAttributesTypeImpl extends JaxbNode implements LoggingAttributesType
{
  public LoggingAttributesTypeImpl(XMLDocument ownerDoc)
  {
    super("attributes", "", ownerDoc);
  }

  public LoggingAttributesTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public LoggingAttributesTypeImpl(XMLElement node)
  {
    super(node);
  }

  public List getAttribute()
  {
    return super.getList("attribute", "", this, 0);
  }

  public Object createJaxbNode(XMLNode node)
  {
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();
    if (namespace == null)
      namespace = "";
    if (name.equals("attribute") && namespace.equals(""))
      return new LoggingAttributeTypeImpl((XMLElement) node);
    return null;
  }

  static final Object[] _LoggingAttributesType = { "attribute" };

  protected Object[] getSchemaObject()
  {
    return _LoggingAttributesType;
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
        if (name.equals("attribute") && namespace.equals(""))
          super.setNodeVectorValue(0, n);
      }
    }
    super.populateNodeArray(node);
  }

  private int indexOf(String name)
  {
    java.util.List items = getAttribute();
    for (int i = 0; i < items.size(); i++)
      if (name.equals(((org.w3c.dom.Element) item(i)).getAttribute("name")))
        return i;
    return -1;
  }

  /**
   * The attribute child whose name attribute is the name given; null if there is none.
   */
  public org.w3c.dom.Node getNamedItem(String name)
  {
    int i = indexOf(name);
    return i < 0 ? null : item(i);
  }

  public org.w3c.dom.Node getNamedItemNS(String namespaceURI, String localName)
  {
    return getNamedItem(localName);
  }

  /**
   * Puts an attribute child in place of the one of the same name, or adds it; gives the one it
   * replaced.
   */
  public org.w3c.dom.Node setNamedItem(org.w3c.dom.Node arg)
  {
    int i = indexOf(((org.w3c.dom.Element) arg).getAttribute("name"));
    org.w3c.dom.Node old = i < 0 ? null : item(i);
    if (i < 0)
      getAttribute().add(arg);
    else
      getAttribute().set(i, arg);
    return old;
  }

  public org.w3c.dom.Node setNamedItemNS(org.w3c.dom.Node arg)
  {
    return setNamedItem(arg);
  }

  public org.w3c.dom.Node removeNamedItem(String name)
  {
    int i = indexOf(name);
    if (i < 0)
      throw new org.w3c.dom.DOMException(org.w3c.dom.DOMException.NOT_FOUND_ERR, name);
    org.w3c.dom.Node old = item(i);
    getAttribute().remove(i);
    return old;
  }

  public org.w3c.dom.Node removeNamedItemNS(String namespaceURI, String localName)
  {
    return removeNamedItem(localName);
  }

  public org.w3c.dom.Node item(int index)
  {
    Object o = getAttribute().get(index);
    return o instanceof JaxbNode ? ((JaxbNode) o).getNode() : (org.w3c.dom.Node) o;
  }

  public int getLength()
  {
    return getAttribute().size();
  }
}
