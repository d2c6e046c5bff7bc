// Stand-in for the SOAP server's service deployment descriptor: keeps the descriptor element and writes it back.
package oracle.soap.server;

import java.io.PrintWriter;
import java.io.StringWriter;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Element;

public class ServiceDeploymentDescriptor
{
  private final Element element;

  private ServiceDeploymentDescriptor(Element element)
  {
    this.element = element;
  }

  public static ServiceDeploymentDescriptor fromXML(Element element)
  {
    return new ServiceDeploymentDescriptor(element);
  }

  public void toXML(PrintWriter out) throws Exception
  {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
    StringWriter sw = new StringWriter();
    t.transform(new DOMSource(element), new StreamResult(sw));
    out.println(sw);
  }
}
