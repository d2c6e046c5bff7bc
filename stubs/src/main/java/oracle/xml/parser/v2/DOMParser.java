// Stand-in for the vendor XML parser's DOM parser: parses with JAXP (namespace-aware) and hands back the document as an XMLDocument.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DOMParser
{
  private XMLDocument document;

  public void parse(InputStream in) throws XMLParseException, SAXException, IOException
  {
    Document parsed;
    try
    {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      parsed = f.newDocumentBuilder().parse(in);
    }
    catch (SAXParseException e)
    {
      throw new XMLParseException(e.getMessage(), e);
    }
    catch (ParserConfigurationException e)
    {
      throw new SAXException(e);
    }
    XMLDocument doc = new XMLDocument();
    for (Node n = parsed.getFirstChild(); n != null; n = n.getNextSibling())
      if (n.getNodeType() != Node.DOCUMENT_TYPE_NODE)
        doc.appendChild(doc.importNode(n, true));
    document = doc;
  }

  public XMLDocument getDocument()
  {
    return document;
  }
}
