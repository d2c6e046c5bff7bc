// Stand-in for the IDE's XML document model: the DOM side of an XML model (declaration, attribute setting).
package oracle.bali.xml.dom;

import org.w3c.dom.Element;

public class DomModel
{
  private XmlDeclarationInfo declarationInfo;

  // the next edit joins the current one in the undo history (the stand-in keeps no undo history)
  public void markCurrentUndoableEditMergable()
  {
  }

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

  // a context outside the IDE reads its model's document from its source DOM model
  public org.w3c.dom.Document getDocument()
  {
    return _document;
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

  // text parsed into nodes where it is to go; the model's lock checks
  /** The nodes of a fragment of text parsed in the context of a node. */
  public static class FragmentParseResult
  {
    private final org.w3c.dom.DocumentFragment _fragment;

    public FragmentParseResult(org.w3c.dom.DocumentFragment fragment)
    {
      _fragment = fragment;
    }

    public org.w3c.dom.DocumentFragment getDocumentFragment()
    {
      return _fragment;
    }
  }

  /**
   * Parses text as XML content in the context of contextNode: the namespace prefixes in scope
   * there may be used. The nodes go into a fragment of the model's document.
   */
  public FragmentParseResult parseFragment(org.w3c.dom.Node contextNode, String text)
  { // no checked exception, as every caller expects (WebDocumentUtil, the insert operations); text that does not parse gives null
    StringBuilder decls = new StringBuilder();
    if (contextNode != null)
      for (Object o : oracle.bali.xml.util.NamespaceUtils.getPrefixesInScope(contextNode).entrySet())
      {
        java.util.Map.Entry e = (java.util.Map.Entry) o;
        String p = (String) e.getKey();
        decls.append(' ').append(p.length() == 0 ? "xmlns" : "xmlns:" + p).append("=\"").append(e.getValue()).append('"');
      }
    javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    org.w3c.dom.Document parsed;
    try
    {
      parsed = f.newDocumentBuilder().parse(
        new org.xml.sax.InputSource(new java.io.StringReader("<fragment" + decls + ">" + text + "</fragment>")));
    }
    catch (javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException | java.io.IOException e)
    {
      return null;
    }
    org.w3c.dom.Document target = _document != null ? _document
      : (contextNode != null ? oracle.bali.xml.dom.util.DomUtils.getOwnerDocument(contextNode) : parsed);
    org.w3c.dom.DocumentFragment fragment = target.createDocumentFragment();
    for (org.w3c.dom.Node c = parsed.getDocumentElement().getFirstChild(); c != null; c = c.getNextSibling())
      fragment.appendChild(target.importNode(c, true));
    return new FragmentParseResult(fragment);
  }

  /** Checks that the caller may read the model: the stand-in has no lock to check. */
  public void verifyLock()
  {
  }

  public void verifyWriteLock()
  {
  }

  // the model parsed again from its text (the web.xml migration asks it after a change)
  /** Parses the document again from its text: the stand-in's DOM is the text's only form, so it stays as it is. */
  public void forceReparse()
  {
  }
}
