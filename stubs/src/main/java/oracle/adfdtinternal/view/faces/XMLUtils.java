// Stand-in for the component library's design-time XML utilities: finding elements of a model's tree.
package oracle.adfdtinternal.view.faces;

import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.grammar.QualifiedName;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLUtils
{
  /** The first element named name (namespace and local name) at or under root, in document order as traversal walks the tree; null if none. */
  public static Element findFirstElement(TreeTraversal traversal, Node root, QualifiedName name)
  {
    if (root == null)
      return null;
    Node stop = null;
    for (Node n = root; n != null && stop == null; n = traversal.getParentNode(n))
      stop = traversal.getNextSibling(n);
    for (Node n = root; n != null && n != stop; n = traversal.getNextNode(n))
    {
      if (n.getNodeType() == Node.ELEMENT_NODE && name.getName().equals(localName(n))
          && java.util.Objects.equals(emptyToNull(name.getNamespace()), emptyToNull(n.getNamespaceURI())))
        return (Element) n;
    }
    return null;
  }

  private static String localName(Node n)
  {
    return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
  }

  private static String emptyToNull(String s)
  {
    return s == null || s.isEmpty() ? null : s;
  }
}
