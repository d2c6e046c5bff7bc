package oracle.jdevimpl.webservices.util;

import java.io.PrintWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;

import oracle.xml.parser.v2.XMLPrintDriver;

/**
 * A print driver that lays the XML out for reading: each element on its own line, indented two
 * spaces per level. Used for the deployment descriptors the generators write and for the SOAP
 * messages the packet monitor shows.
 */
public class FormattingPrintDriver extends XMLPrintDriver
{
  public FormattingPrintDriver(PrintWriter out)
  {
    super(out);
  }

  protected Transformer newTransformer() throws TransformerException
  {
    Transformer transformer = super.newTransformer();
    transformer.setOutputProperty(OutputKeys.INDENT, "yes");
    transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
    return transformer;
  }
}
