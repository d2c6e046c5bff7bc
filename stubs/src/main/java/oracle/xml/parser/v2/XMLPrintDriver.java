// Stand-in for the vendor XML parser's print driver: writes a DOM document as XML text to a writer, over the JDK's XML transformer.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.PrintWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

public class XMLPrintDriver
{
  protected final PrintWriter out;

  public XMLPrintDriver(PrintWriter out)
  {
    this.out = out;
  }

  /** The transformer that prints: XML text as it stands. Subclasses set output properties on it. */
  protected Transformer newTransformer() throws TransformerException
  {
    Transformer transformer = TransformerFactory.newInstance().newTransformer();
    transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
    return transformer;
  }

  public void printDocument(XMLDocument doc) throws IOException
  {
    try
    {
      newTransformer().transform(new DOMSource(doc), new StreamResult(out));
      out.flush();
    }
    catch (TransformerException e)
    {
      throw new IOException(e);
    }
  }
}
