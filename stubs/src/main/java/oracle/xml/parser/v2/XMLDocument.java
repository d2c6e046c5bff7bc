// Stand-in for the vendor XML parser's DOM document (oracle.xml.parser.v2.XMLDocument), over the Xerces DOM: its nodes are XMLNodes.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.CDATASectionImpl;
import org.apache.xerces.dom.CommentImpl;
import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.dom.ProcessingInstructionImpl;
import org.apache.xerces.dom.TextImpl;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;

public class XMLDocument extends DocumentImpl implements XMLNode
{
  public XMLDocument()
  {
    super();
  }

  public Element createElement(String tagName) throws DOMException
  {
    return new XMLElement(this, null, tagName);
  }

  public Element createElementNS(String namespaceURI, String qualifiedName) throws DOMException
  {
    return new XMLElement(this, namespaceURI, qualifiedName);
  }

  public Element createElementNS(String namespaceURI, String qualifiedName, String localpart)
    throws DOMException
  {
    return new XMLElement(this, namespaceURI, qualifiedName);
  }

  public Text createTextNode(String data)
  {
    return new XMLText(this, data);
  }

  public Comment createComment(String data)
  {
    return new XMLComment(this, data);
  }

  public CDATASection createCDATASection(String data) throws DOMException
  {
    return new XMLCDATA(this, data);
  }

  public ProcessingInstruction createProcessingInstruction(String target, String data)
    throws DOMException
  {
    return new XMLPI(this, target, data);
  }

  public String getText()
  {
    return getDocumentElement() == null ? "" : ((XMLNode) getDocumentElement()).getText();
  }

  static class XMLText extends oracle.xml.parser.v2.XMLText
  {
    XMLText(XMLDocument doc, String data)
    {
      super(doc, data);
    }

    public String getText()
    {
      return getData();
    }
  }

  static class XMLCDATA extends CDATASectionImpl implements XMLNode
  {
    XMLCDATA(XMLDocument doc, String data)
    {
      super(doc, data);
    }

    public String getText()
    {
      return getData();
    }
  }

  static class XMLComment extends CommentImpl implements XMLNode
  {
    XMLComment(XMLDocument doc, String data)
    {
      super(doc, data);
    }

    public String getText()
    {
      return getData();
    }
  }

  static class XMLPI extends ProcessingInstructionImpl implements XMLNode
  {
    XMLPI(XMLDocument doc, String target, String data)
    {
      super(doc, target, data);
    }

    public String getText()
    {
      return getData();
    }
  }

  public void print(java.io.OutputStream out, String encoding) throws java.io.IOException
  {
    try
    {
      javax.xml.transform.Transformer transformer = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(javax.xml.transform.OutputKeys.ENCODING, encoding);
      transformer.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
      if (getDoctype() != null && getDoctype().getSystemId() != null)
        transformer.setOutputProperty(javax.xml.transform.OutputKeys.DOCTYPE_SYSTEM, getDoctype().getSystemId());
      transformer.transform(new javax.xml.transform.dom.DOMSource(this), new javax.xml.transform.stream.StreamResult(out));
    }
    catch (javax.xml.transform.TransformerException e)
    {
      throw new java.io.IOException(e);
    }
  }

  public org.w3c.dom.Attr createAttribute(String name) throws DOMException
  {
    return new XMLAttr(this, null, name, name);
  }

  public org.w3c.dom.Attr createAttributeNS(String namespaceURI, String qualifiedName) throws DOMException
  {
    return new XMLAttr(this, namespaceURI, qualifiedName, null);
  }

  public org.w3c.dom.Attr createAttributeNS(String namespaceURI, String qualifiedName, String localpart)
    throws DOMException
  {
    return new XMLAttr(this, namespaceURI, qualifiedName, localpart);
  }

  /** The nodes the XPath expression selects from this document, its prefixes resolved by resolver. */
  public org.w3c.dom.NodeList selectNodes(String xpath, final NSResolver resolver) throws XSLException
  {
    try
    {
      javax.xml.xpath.XPath xp = javax.xml.xpath.XPathFactory.newInstance().newXPath();
      xp.setNamespaceContext(new javax.xml.namespace.NamespaceContext()
      {
        public String getNamespaceURI(String prefix)
        {
          String uri = resolver == null ? null : resolver.resolveNamespacePrefix(prefix);
          return uri == null ? javax.xml.XMLConstants.NULL_NS_URI : uri;
        }

        public String getPrefix(String uri)
        {
          return null;
        }

        public java.util.Iterator getPrefixes(String uri)
        {
          return java.util.Collections.emptyIterator();
        }
      });
      return (org.w3c.dom.NodeList) xp.evaluate(xpath, this, javax.xml.xpath.XPathConstants.NODESET);
    }
    catch (javax.xml.xpath.XPathExpressionException e)
    {
      throw new XSLException(e.getMessage(), e);
    }
  }

  static class XMLAttr extends org.apache.xerces.dom.AttrNSImpl implements XMLNode
  {
    XMLAttr(XMLDocument doc, String namespaceURI, String qualifiedName, String localName)
    {
      super(doc, namespaceURI, qualifiedName, localName != null ? localName : qualifiedName.substring(qualifiedName.indexOf(':') + 1));
    }

    public String getText()
    {
      return getValue();
    }
  }

  /** Writes the document as XML text, in its encoding declaration's encoding when set. */
  public void print(java.io.PrintWriter out) throws java.io.IOException
  {
    try
    {
      javax.xml.transform.Transformer transformer = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
      if (getXmlEncoding() != null)
        transformer.setOutputProperty(javax.xml.transform.OutputKeys.ENCODING, getXmlEncoding());
      transformer.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
      transformer.transform(new javax.xml.transform.dom.DOMSource(this), new javax.xml.transform.stream.StreamResult(out));
      out.flush();
    }
    catch (javax.xml.transform.TransformerException e)
    {
      throw new java.io.IOException(e);
    }
  }

  /** The document's encoding: as declared, else as read, else UTF-8 (the XML default). */
  public String getEncoding()
  {
    String enc = getXmlEncoding();
    if (enc == null)
      enc = getInputEncoding();
    return enc != null ? enc : "UTF-8";
  }

  /** Writes the document through the print driver. */
  public void print(XMLPrintDriver driver) throws java.io.IOException
  {
    driver.printDocument(this);
  }

  /** The DOM implementation of this parser: it makes XMLDocuments. */
  public org.w3c.dom.DOMImplementation getImplementation()
  {
    return IMPLEMENTATION;
  }

  // one implementation for all documents, so a node made in one can be adopted by another
  private static final XMLDOMImplementation IMPLEMENTATION = new XMLDOMImplementation();

  /** Writes the document in UTF-8. */
  public void print(java.io.OutputStream out) throws java.io.IOException
  {
    print(out, "UTF-8");
  }

  /** The nodes the XPath expression (without prefixes) selects from this document. */
  public org.w3c.dom.NodeList selectNodes(String xpath) throws XSLException
  {
    return selectNodes(xpath, null);
  }

  /** Gives the document a document type (root element name, system and public ID) before its root. */
  public void setDoctype(String rootName, String systemId, String publicId)
  {
    org.w3c.dom.DocumentType type = createDocumentType(rootName, publicId, systemId);
    if (getDoctype() != null)
      replaceChild(type, getDoctype());
    else
      insertBefore(type, getFirstChild());
  }

  /** A node (or fragment) of another document is adopted into this one as it is inserted. */
  public org.w3c.dom.Node insertBefore(org.w3c.dom.Node newChild, org.w3c.dom.Node refChild) throws DOMException
  {
    // A node owned by another document is silently adopted here, unlike the vendor parser, which
    // rejects it with an error that the node does not belong to the current document.
    if (newChild.getOwnerDocument() != null && newChild.getOwnerDocument() != this)
      adoptNode(newChild);
    return super.insertBefore(newChild, refChild);
  }
}
