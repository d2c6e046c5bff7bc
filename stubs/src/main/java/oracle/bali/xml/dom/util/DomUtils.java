// Stand-in for the IDE's XML library DOM helpers (over the JDK's DOM).
package oracle.bali.xml.dom.util;

import org.w3c.dom.Node;

public final class DomUtils
{
  private DomUtils() {}

  /** The text of node's plain text children (CDATA sections left out), or null when it has none. */
  public static String getTextNodeValue(Node node)
  {
    StringBuilder sb = null;
    for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n.getNodeType() == Node.TEXT_NODE)
      {
        if (sb == null) sb = new StringBuilder();
        sb.append(n.getNodeValue());
      }
    }
    return (sb == null || sb.toString().trim().length() == 0) ? null : sb.toString();
  }

  /**
   * The first element child of parent with the local name; namespace "" or null asks for a child
   * in no namespace, any other value for a child in that namespace.
   */
  public static org.w3c.dom.Element getNamedChild(Node parent, String namespace, String localName)
  {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n.getNodeType() != Node.ELEMENT_NODE)
        continue;
      String name = n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
      String ns = n.getNamespaceURI();
      boolean nsMatches = (namespace == null || namespace.length() == 0)
        ? (ns == null || ns.length() == 0) : namespace.equals(ns);
      if (nsMatches && localName.equals(name))
        return (org.w3c.dom.Element) n;
    }
    return null;
  }

  /** The index of node among its parent's children, or -1 when it has no parent. */
  public static int getChildIndex(Node node)
  {
    Node parent = node.getParentNode();
    if (parent == null)
      return -1;
    int i = 0;
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling(), i++)
      if (n == node)
        return i;
    return -1;
  }

  /**
   * The local name of an element or attribute (its node name where it was made without
   * namespaces); null for other nodes.
   */
  public static String getLocalName(Node node)
  {
    String name = node.getLocalName();
    if (name == null && (node.getNodeType() == Node.ELEMENT_NODE || node.getNodeType() == Node.ATTRIBUTE_NODE))
      name = node.getNodeName();
    return name;
  }

  // H52: an attribute's value by its name, or null if the node has no such attribute
  public static String getAttribute(Node node, String name)
  {
    if (!(node instanceof org.w3c.dom.Element) || !((org.w3c.dom.Element) node).hasAttribute(name))
      return null;
    return ((org.w3c.dom.Element) node).getAttribute(name);
  }
}
