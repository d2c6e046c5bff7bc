// Stand-in for the vendor XML parser's compiled XSLT stylesheet, over JAXP Templates.
package oracle.xml.parser.v2;

import java.io.InputStream;
import java.net.URL;

import javax.xml.transform.Templates;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

public class XSLStylesheet
{
  private final Templates templates;

  public XSLStylesheet(InputStream in, URL base) throws TransformerConfigurationException
  {
    StreamSource source = new StreamSource(in);
    if (base != null)
      source.setSystemId(base.toExternalForm());
    templates = TransformerFactory.newInstance().newTemplates(source);
  }

  Templates getTemplates()
  {
    return templates;
  }
}
