// Stand-in for the vendor XML parser's DOM element (oracle.xml.parser.v2.XMLElement), over the Xerces DOM.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ElementNSImpl;

public class XMLElement extends ElementNSImpl implements XMLNode
{
  protected XMLElement(CoreDocumentImpl owner, String namespaceURI, String qualifiedName)
  {
    super(owner, namespaceURI, qualifiedName);
  }

  public String getText()
  {
    return getTextContent();
  }

  /** The nodes the XPath expression selects from this element, its prefixes resolved by resolver. */
  public org.w3c.dom.NodeList selectNodes(String xpath, NSResolver resolver) throws XSLException
  {
    return (org.w3c.dom.NodeList) evaluate(xpath, resolver, javax.xml.xpath.XPathConstants.NODESET);
  }

  /** The first node the XPath expression selects from this element, or null. */
  public org.w3c.dom.Node selectSingleNode(String xpath, NSResolver resolver) throws XSLException
  {
    return (org.w3c.dom.Node) evaluate(xpath, resolver, javax.xml.xpath.XPathConstants.NODE);
  }

  private Object evaluate(String xpath, NSResolver resolver, javax.xml.namespace.QName kind) throws XSLException
  {
    javax.xml.xpath.XPath path = javax.xml.xpath.XPathFactory.newInstance().newXPath();
    if (resolver != null)
    {
      path.setNamespaceContext(new javax.xml.namespace.NamespaceContext()
      {
        public String getNamespaceURI(String prefix)
        {
          String uri = resolver.resolveNamespacePrefix(prefix);
          return uri == null ? javax.xml.XMLConstants.NULL_NS_URI : uri;
        }

        public String getPrefix(String uri)
        {
          return null;
        }

        public java.util.Iterator<String> getPrefixes(String uri)
        {
          return java.util.Collections.emptyIterator();
        }
      });
    }
    try
    {
      return path.evaluate(xpath, this, kind);
    }
    catch (javax.xml.xpath.XPathExpressionException e)
    {
      throw new XSLException(e.getMessage(), e);
    }
  }

  /** Writes the element (and what it holds) as XML text, without an XML declaration. */
  public void print(java.io.PrintWriter out) throws java.io.IOException
  {
    try
    {
      javax.xml.transform.Transformer transformer = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(javax.xml.transform.OutputKeys.OMIT_XML_DECLARATION, "yes");
      transformer.transform(new javax.xml.transform.dom.DOMSource(this), new javax.xml.transform.stream.StreamResult(out));
      out.flush();
    }
    catch (javax.xml.transform.TransformerException e)
    {
      throw new java.io.IOException(e);
    }
  }

  // renames the element in place (its tag name and namespace)
  public void setTagName(String tagName, String namespace)
  {
    ((CoreDocumentImpl) getOwnerDocument()).renameNode(this, namespace == null || namespace.length() == 0 ? null : namespace, tagName);
  }

  // the child elements (direct children only) of that tag name, in document order
  public org.w3c.dom.NodeList getChildrenByTagName(String name)
  {
    final java.util.List<org.w3c.dom.Node> found = new java.util.ArrayList<org.w3c.dom.Node>();
    for (org.w3c.dom.Node n = getFirstChild(); n != null; n = n.getNextSibling())
      if (n.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE && name.equals(n.getNodeName()))
        found.add(n);
    return new org.w3c.dom.NodeList()
    {
      public org.w3c.dom.Node item(int index)
      {
        return index >= 0 && index < found.size() ? found.get(index) : null;
      }

      public int getLength()
      {
        return found.size();
      }
    };
  }
}
