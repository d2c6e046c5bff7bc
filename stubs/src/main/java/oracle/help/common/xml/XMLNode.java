// Stand-in for the help engine's XML node: an element of a JDK DOM tree.
package oracle.help.common.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLNode
{
  private final Node _node;

  XMLNode(Node node)
  {
    _node = node;
  }

  private static XMLNode _element(Node n)
  {
    while (n != null && n.getNodeType() != Node.ELEMENT_NODE)
      n = n.getNextSibling();
    return (n == null) ? null : new XMLNode(n);
  }

  public XMLNode getFirstChild()
  {
    return _element(_node.getFirstChild());
  }

  public XMLNode getNextSibling()
  {
    return _element(_node.getNextSibling());
  }

  public String getTokenValue()
  {
    return _node.getNodeName();
  }

  public String getTokenProperty(String name)
  {
    if (!(_node instanceof Element) || !((Element) _node).hasAttribute(name))
      return null;
    return ((Element) _node).getAttribute(name);
  }

  public String getString()
  {
    return _node.getTextContent().trim();
  }
}
