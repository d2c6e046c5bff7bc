/*
 * Binds a namespaces element whose only known child kind is namespace. getNamespace exposes those
 * children as the list in slot 0, createJaxbNode wraps each unqualified namespace child in a
 * LoggingNamespaceTypeImpl, and populateNodeArray fills slot 0 while the element is read.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds namespaces.
 */
public class LoggingNamespacesTypeImpl extends JaxbNode implements LoggingNamespacesType
{
  public LoggingNamespacesTypeImpl(XMLDocument ownerDoc)
  {
    super("namespaces", "", ownerDoc);
  }

  public LoggingNamespacesTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public LoggingNamespacesTypeImpl(XMLElement node)
  {
    super(node);
  }

  public List getNamespace()
  {
    // Slot 0 is the single entry of _LoggingNamespacesType and the index that populateNodeArray
    // fills.
    return super.getList("namespace", "", this, 0);
  }

  public Object createJaxbNode(XMLNode node)
  {
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();
    // An unqualified child reports a null namespace; mapping it to empty lets the check below
    // match it.
    if (namespace == null)
      namespace = "";
    if (name.equals("namespace") && namespace.equals(""))
      return new LoggingNamespaceTypeImpl((XMLElement) node);
    // Any other child, including a namespace element in some namespace, gets no typed wrapper.
    return null;
  }

  static final Object[] _LoggingNamespacesType = { "namespace" };

  protected Object[] getSchemaObject()
  {
    return _LoggingNamespacesType;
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
        if (name.equals("namespace") && namespace.equals(""))
          super.setNodeVectorValue(0, n);
      }
    }
    super.populateNodeArray(node);
  }
}
