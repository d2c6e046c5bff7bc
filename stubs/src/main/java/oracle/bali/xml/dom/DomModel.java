// Stand-in for the IDE's XML document model: the DOM side of an XML model (declaration, attribute setting).
package oracle.bali.xml.dom;

import org.w3c.dom.Element;

public class DomModel
{
  private XmlDeclarationInfo declarationInfo;

  public void setXmlDeclarationInfo(XmlDeclarationInfo info)
  {
    declarationInfo = info;
  }

  public XmlDeclarationInfo getXmlDeclarationInfo()
  {
    return declarationInfo;
  }

  /** Sets an attribute that the grammar does not declare. */
  public void setUnspecifiedAttribute(Element element, String namespace, String name, String value)
  {
    element.setAttributeNS(namespace, name, value);
  }

  private org.w3c.dom.Document _document;

  /** The document of the model (set by the XML model once it has read it). */
  public void setDocument(org.w3c.dom.Document document)
  {
    _document = document;
  }

  /**
   * Lays out subtree (the whole document when null) afresh: the whitespace between its elements
   * is replaced by line breaks indented two spaces a level. Text mixed with elements is kept.
   */
  public void reformatSubtree(String description, org.w3c.dom.Node subtree)
  {
    org.w3c.dom.Node root = subtree != null ? subtree : (_document == null ? null : _document.getDocumentElement());
    if (root != null)
      indent(root, 0);
  }

  private static void indent(org.w3c.dom.Node node, int depth)
  {
    boolean elementsOnly = true;
    boolean elements = false;
    for (org.w3c.dom.Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (c.getNodeType() == org.w3c.dom.Node.TEXT_NODE && c.getNodeValue().trim().length() > 0)
        elementsOnly = false;
      elements |= c.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE;
    }
    if (!elementsOnly || !elements)
      return;
    for (org.w3c.dom.Node c = node.getFirstChild(); c != null;)
    {
      org.w3c.dom.Node next = c.getNextSibling();
      if (c.getNodeType() == org.w3c.dom.Node.TEXT_NODE)
        node.removeChild(c);
      c = next;
    }
    String pad = "\n" + "  ".repeat(depth + 1);
    for (org.w3c.dom.Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
    {
      node.insertBefore(node.getOwnerDocument().createTextNode(pad), c);
      indent(c, depth + 1);
    }
    node.appendChild(node.getOwnerDocument().createTextNode("\n" + "  ".repeat(depth)));
  }
}
