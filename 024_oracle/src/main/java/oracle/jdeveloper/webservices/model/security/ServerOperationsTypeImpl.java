/*
 * Binds the operations list of a server port. populateNodeArray files each unqualified operation
 * child into slot 0 and then lets the base class run. getOperation reads slot 0 as a list, and
 * createJaxbNode builds a ServerOperationTypeImpl for each such child.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds operations.
 */
public class ServerOperationsTypeImpl extends JaxbNode implements ServerOperationsType
{
  public ServerOperationsTypeImpl(XMLDocument ownerDoc)
  {
    super("operations", "", ownerDoc);
  }

  public ServerOperationsTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public ServerOperationsTypeImpl(XMLElement node)
  {
    super(node);
  }

  public List getOperation()
  {
    return super.getList("operation", "", this, 0);
  }

  public Object createJaxbNode(XMLNode node)
  {
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();
    if (namespace == null)
      namespace = "";
    if (name.equals("operation") && namespace.equals(""))
      return new ServerOperationTypeImpl((XMLElement) node);
    // Any other child gets null here, because this class does not fall back to the base class the
    // way OracleWebservicesTypeImpl does.
    return null;
  }

  /**
   * The slot index 0 used for operation is also its position in this array.
   */
  static final Object[] _ServerOperationsType = { "operation" };

  protected Object[] getSchemaObject()
  {
    return _ServerOperationsType;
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
      // Nodes without a local name, such as text nodes, are skipped.
      if (name != null)
      {
        if (name.equals("operation") && namespace.equals(""))
          super.setNodeVectorValue(0, n);
      }
    }
    super.populateNodeArray(node);
  }
}
