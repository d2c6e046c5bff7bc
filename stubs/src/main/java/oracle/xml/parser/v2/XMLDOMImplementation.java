// Stand-in for the vendor XML parser's DOM implementation: makes new XMLDocuments.
package oracle.xml.parser.v2;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

public class XMLDOMImplementation extends org.apache.xerces.dom.DOMImplementationImpl
{
  /** A new XMLDocument whose root element is qualifiedName in namespaceURI. */
  public Document createDocument(String namespaceURI, String qualifiedName, DocumentType doctype)
  {
    XMLDocument doc = new XMLDocument();
    if (doctype != null)
      // a document type can't be imported: the new document makes its own copy
      doc.appendChild(doc.createDocumentType(doctype.getName(), doctype.getPublicId(), doctype.getSystemId()));
    if (qualifiedName != null)
      doc.appendChild(doc.createElementNS(namespaceURI, qualifiedName));
    return doc;
  }
}
