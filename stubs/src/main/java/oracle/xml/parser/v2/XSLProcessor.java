// Stand-in for the vendor XML parser's XSLT processor, over JAXP: transforms a document with a stylesheet onto a stream.
package oracle.xml.parser.v2;

import java.io.OutputStream;

import javax.xml.transform.TransformerException;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

public class XSLProcessor
{
  public void processXSL(XSLStylesheet stylesheet, XMLDocument document, OutputStream out) throws TransformerException
  {
    stylesheet.getTemplates().newTransformer().transform(new DOMSource(document), new StreamResult(out));
  }
}
