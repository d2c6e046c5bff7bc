// Stand-in for the vendor XML parser's DOM implementation: makes new XMLDocuments.
package oracle.xml.parser.v2;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

public class XMLDOMImplementation implements org.w3c.dom.DOMImplementation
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

  public boolean hasFeature(String feature, String version)
  {
    return new XMLDocument().getImplementationBase().hasFeature(feature, version);
  }

  public DocumentType createDocumentType(String qualifiedName, String publicId, String systemId)
  {
    return new XMLDocument().getImplementationBase().createDocumentType(qualifiedName, publicId, systemId);
  }

  public Object getFeature(String feature, String version)
  {
    return null;
  }
}
