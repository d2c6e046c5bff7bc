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
    transformer(stylesheet).transform(new DOMSource(document), new StreamResult(out));
  }

  private final java.util.Map<String, String> params = new java.util.LinkedHashMap<String, String>();

  /** Sets a top-level stylesheet parameter; a value quoted as an XPath string literal is passed as its text. */
  public void setParam(String namespace, String name, String value)
  {
    if (value != null && value.length() >= 2 && value.charAt(0) == '\'' && value.charAt(value.length() - 1) == '\'')
      value = value.substring(1, value.length() - 1);
    params.put(namespace == null || namespace.length() == 0 ? name : "{" + namespace + "}" + name, value);
  }

  /** Compiles the stylesheet at url. */
  public XSLStylesheet newXSLStylesheet(java.net.URL url) throws java.io.IOException, javax.xml.transform.TransformerConfigurationException
  {
    try (java.io.InputStream in = url.openStream())
    {
      return new XSLStylesheet(in, url);
    }
  }

  public void processXSL(XSLStylesheet stylesheet, XMLDocument document, java.io.Writer out) throws TransformerException
  {
    transformer(stylesheet).transform(new DOMSource(document), new StreamResult(out));
  }

  /** The result of the transform, as a fragment of a new document. */
  public XMLDocumentFragment processXSL(XSLStylesheet stylesheet, XMLDocument document) throws XSLException
  {
    XMLDocumentFragment fragment = new XMLDocumentFragment(new XMLDocument());
    try
    {
      transformer(stylesheet).transform(new DOMSource(document), new javax.xml.transform.dom.DOMResult(fragment));
    }
    catch (TransformerException e)
    {
      throw new XSLException(e.getMessage(), e);
    }
    return fragment;
  }

  private javax.xml.transform.Transformer transformer(XSLStylesheet stylesheet) throws TransformerException
  {
    javax.xml.transform.Transformer transformer = stylesheet.getTemplates().newTransformer();
    for (java.util.Map.Entry<String, String> param : params.entrySet())
      transformer.setParameter(param.getKey(), param.getValue());
    return transformer;
  }
}
