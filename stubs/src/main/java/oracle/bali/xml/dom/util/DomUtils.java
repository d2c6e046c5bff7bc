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

  // an attribute's value by its name, or null if the node has no such attribute
  public static String getAttribute(Node node, String name)
  {
    if (!(node instanceof org.w3c.dom.Element) || !((org.w3c.dom.Element) node).hasAttribute(name))
      return null;
    return ((org.w3c.dom.Element) node).getAttribute(name);
  }

  // child lookups, tree tests and changes the web-page model makes

  public static org.w3c.dom.NodeList collectionToNodeList(final java.util.Collection nodes)
  {
    final Node[] array = (Node[]) nodes.toArray(new Node[nodes.size()]);
    return new org.w3c.dom.NodeList()
    {
      public Node item(int i)
      {
        return i >= 0 && i < array.length ? array[i] : null;
      }

      public int getLength()
      {
        return array.length;
      }
    };
  }

  public static java.util.List nodeListToList(org.w3c.dom.NodeList list)
  {
    java.util.List<Node> result = new java.util.ArrayList<Node>();
    for (int i = 0; i < list.getLength(); i++)
      result.add(list.item(i));
    return result;
  }

  /** node made a node of document (imported there when it belongs to another). */
  public static Node copyNode(Node node, org.w3c.dom.Document document)
  {
    return node.getOwnerDocument() == document ? node : document.importNode(node, true);
  }

  public static String getAttributeNS(org.w3c.dom.Element element, String namespace, String localName)
  {
    String ns = (namespace == null || namespace.length() == 0) ? null : namespace;
    org.w3c.dom.Attr a = element.getAttributeNodeNS(ns, localName);
    if (a == null && ns == null)
      a = element.getAttributeNode(localName);
    return a == null ? null : a.getValue();
  }

  /** Sets the attribute named by namespace and local name, keeping the prefix of one already there. */
  public static void setAttribute(org.w3c.dom.Element element, String namespace, String localName, String value)
  {
    String ns = (namespace == null || namespace.length() == 0) ? null : namespace;
    org.w3c.dom.Attr a = element.getAttributeNodeNS(ns, localName);
    if (a == null && ns == null)
      a = element.getAttributeNode(localName);
    if (a != null)
    {
      a.setValue(value);
      return;
    }
    String qname = localName;
    if (ns != null && !"xmlns".equals(localName))
    {
      String prefix = element.lookupPrefix(ns);
      if (prefix != null)
        qname = prefix + ":" + localName;
    }
    element.setAttributeNS(ns, qname, value);
  }

  public static void removeAttribute(org.w3c.dom.Element element, oracle.bali.xml.grammar.QualifiedName name)
  {
    String ns = name.getNamespace();
    ns = (ns == null || ns.length() == 0) ? null : ns;
    if (element.getAttributeNodeNS(ns, name.getName()) != null)
      element.removeAttributeNS(ns, name.getName());
    else if (ns == null && element.hasAttribute(name.getName()))
      element.removeAttribute(name.getName());
  }

  public static Node getChildAtIndex(Node parent, int index)
  {
    return getChildAtIndex(oracle.bali.xml.dom.traversal.DocumentTreeTraversal.INSTANCE, parent, index);
  }

  public static Node getChildAtIndex(oracle.bali.xml.dom.traversal.TreeTraversal traversal, Node parent, int index)
  {
    if (index < 0)
      return null;
    Node c = traversal.getFirstChild(parent);
    for (int i = 0; c != null && i < index; i++)
      c = traversal.getNextSibling(c);
    return c;
  }

  /** Inserts child into parent at index (appended past the last child). */
  public static void insertChildAtIndex(Node parent, Node child, int index)
  {
    parent.insertBefore(child, getChildAtIndex(parent, index));
  }

  public static void insertAfter(Node newNode, Node refNode)
  {
    refNode.getParentNode().insertBefore(newNode, refNode.getNextSibling());
  }

  public static Node getLastDescendant(Node node)
  {
    while (node.getLastChild() != null)
      node = node.getLastChild();
    return node;
  }

  public static org.w3c.dom.Document getOwnerDocument(Node node)
  {
    return node.getNodeType() == Node.DOCUMENT_NODE ? (org.w3c.dom.Document) node : node.getOwnerDocument();
  }

  /** Whether node lies strictly below ancestor. */
  public static boolean isDescendant(Node ancestor, Node node)
  {
    for (Node p = node == null ? null : parentOf(node); p != null; p = parentOf(p))
      if (p == ancestor)
        return true;
    return false;
  }

  public static boolean isNodeOrDescendant(Node ancestor, Node node)
  {
    return ancestor == node || isDescendant(ancestor, node);
  }

  private static Node parentOf(Node n)
  {
    return n.getNodeType() == Node.ATTRIBUTE_NODE ? ((org.w3c.dom.Attr) n).getOwnerElement() : n.getParentNode();
  }

  /** Whether node is linked into its document (its ancestors reach the document node). */
  public static boolean isInDocumentHierarchy(Node node)
  {
    return isInDocumentHierarchy(oracle.bali.xml.dom.traversal.DocumentTreeTraversal.INSTANCE, node);
  }

  public static boolean isInDocumentHierarchy(oracle.bali.xml.dom.traversal.TreeTraversal traversal, Node node)
  {
    Node n = node;
    while (n != null && n.getNodeType() != Node.DOCUMENT_NODE)
      n = n.getNodeType() == Node.ATTRIBUTE_NODE ? ((org.w3c.dom.Attr) n).getOwnerElement() : traversal.getParentNode(n);
    return n != null;
  }

  public static Node lowestCommonAncestor(Node a, Node b)
  {
    for (Node p = a; p != null; p = p.getParentNode())
      if (isNodeOrDescendant(p, b))
        return p;
    return null;
  }

  /** The namespace URIs of the elements and attributes in the subtree of element. */
  public static java.util.Set getNamespacesInSubtree(org.w3c.dom.Element element)
  {
    java.util.Set<String> result = new java.util.HashSet<String>();
    if (element != null)
      collectNamespaces(element, result);
    return result;
  }

  private static void collectNamespaces(Node node, java.util.Set<String> result)
  {
    if (node.getNamespaceURI() != null)
      result.add(node.getNamespaceURI());
    org.w3c.dom.NamedNodeMap attrs = node.getAttributes();
    for (int i = 0; attrs != null && i < attrs.getLength(); i++)
    {
      String ns = attrs.item(i).getNamespaceURI();
      if (ns != null && !"http://www.w3.org/2000/xmlns/".equals(ns))
        result.add(ns);
    }
    for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
      if (c.getNodeType() == Node.ELEMENT_NODE)
        collectNamespaces(c, result);
  }

  /** Makes value the only text of node (its other text children removed). */
  public static void setTextNodeValue(Node node, String value)
  {
    for (Node c = node.getFirstChild(); c != null;)
    {
      Node next = c.getNextSibling();
      if (c.getNodeType() == Node.TEXT_NODE || c.getNodeType() == Node.CDATA_SECTION_NODE)
        node.removeChild(c);
      c = next;
    }
    if (value != null)
      node.appendChild(getOwnerDocument(node).createTextNode(value));
  }

  public static int getChildIndex(oracle.bali.xml.dom.traversal.TreeTraversal traversal, Node node)
  {
    Node parent = traversal.getParentNode(node);
    if (parent == null)
      return -1;
    int i = 0;
    for (Node n = traversal.getFirstChild(parent); n != null; n = traversal.getNextSibling(n), i++)
      if (n == node)
        return i;
    return -1;
  }

  public static boolean isDescendant(oracle.bali.xml.dom.traversal.TreeTraversal traversal, Node ancestor, Node node)
  {
    for (Node p = node == null ? null : traversal.getParentNode(node); p != null; p = traversal.getParentNode(p))
      if (p == ancestor)
        return true;
    return false;
  }

  public static Node lowestCommonAncestor(oracle.bali.xml.dom.traversal.TreeTraversal traversal, Node a, Node b)
  {
    for (Node p = a; p != null; p = traversal.getParentNode(p))
      if (p == b || isDescendant(traversal, p, b))
        return p;
    return null;
  }

  /** The attribute node of element with the qualified name, or null. */
  public static org.w3c.dom.Attr getAttribute(org.w3c.dom.Element element, oracle.bali.xml.grammar.QualifiedName name)
  {
    String ns = name.getNamespace();
    ns = (ns == null || ns.length() == 0) ? null : ns;
    org.w3c.dom.Attr a = element.getAttributeNodeNS(ns, name.getName());
    return (a == null && ns == null) ? element.getAttributeNode(name.getName()) : a;
  }

  /** Declares the namespace uri on element under prefix (xmlns:prefix; xmlns when the prefix is empty). */
  public static void addXmlns(org.w3c.dom.Element element, String prefix, String uri)
  {
    element.setAttributeNS("http://www.w3.org/2000/xmlns/",
                           (prefix == null || prefix.length() == 0) ? "xmlns" : "xmlns:" + prefix, uri);
  }

  // a new element named localName in namespace (with the prefix parent's name has) holding text, made in parent's document (not yet added)
  public static org.w3c.dom.Element createNode(org.w3c.dom.Node parent, String namespace, String localName, String text)
  {
    org.w3c.dom.Document doc = parent.getNodeType() == org.w3c.dom.Node.DOCUMENT_NODE ? (org.w3c.dom.Document) parent : parent.getOwnerDocument();
    String prefix = parent.getPrefix();
    org.w3c.dom.Element e = doc.createElementNS(namespace, prefix == null || prefix.length() == 0 ? localName : prefix + ":" + localName);
    if (text != null)
      e.appendChild(doc.createTextNode(text));
    return e;
  }

  // a document to build nodes in before they go elsewhere
  /** A new empty namespace-aware document. */
  public static org.w3c.dom.Document getScratchDocument()
  {
    try
    {
      javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      return factory.newDocumentBuilder().newDocument();
    }
    catch (javax.xml.parsers.ParserConfigurationException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
