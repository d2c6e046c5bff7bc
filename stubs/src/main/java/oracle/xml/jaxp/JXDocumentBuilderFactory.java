// Stand-in for the vendor XML parser's JAXP document builder factory: hands on to the JDK's built-in DOM parser with the settings made on it.
package oracle.xml.jaxp;

import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Builders come from the JDK's default DocumentBuilderFactory, with this factory's settings copied
 * onto it, so they return the JDK's own DOM documents, unlike the vendor factory, whose builders
 * produce the vendor parser's XMLDocument.
 */
public class JXDocumentBuilderFactory extends DocumentBuilderFactory
{
  private final Map<String, Object> attributes = new HashMap<String, Object>();
  private final Map<String, Boolean> features = new HashMap<String, Boolean>();
  private boolean xIncludeAware;
  private javax.xml.validation.Schema schema;

  public DocumentBuilder newDocumentBuilder() throws ParserConfigurationException
  {
    DocumentBuilderFactory f = DocumentBuilderFactory.newDefaultInstance();
    f.setNamespaceAware(isNamespaceAware());
    f.setValidating(isValidating());
    f.setIgnoringElementContentWhitespace(isIgnoringElementContentWhitespace());
    f.setExpandEntityReferences(isExpandEntityReferences());
    f.setIgnoringComments(isIgnoringComments());
    f.setCoalescing(isCoalescing());
    f.setXIncludeAware(xIncludeAware);
    f.setSchema(schema);
    for (Map.Entry<String, Object> e : attributes.entrySet())
      f.setAttribute(e.getKey(), e.getValue());
    for (Map.Entry<String, Boolean> e : features.entrySet())
      f.setFeature(e.getKey(), e.getValue());
    return f.newDocumentBuilder();
  }

  public void setAttribute(String name, Object value)
  {
    DocumentBuilderFactory.newDefaultInstance().setAttribute(name, value);
    attributes.put(name, value);
  }

  public Object getAttribute(String name)
  {
    return attributes.containsKey(name) ? attributes.get(name) : DocumentBuilderFactory.newDefaultInstance().getAttribute(name);
  }

  public void setFeature(String name, boolean value) throws ParserConfigurationException
  {
    DocumentBuilderFactory.newDefaultInstance().setFeature(name, value);
    features.put(name, value);
  }

  public boolean getFeature(String name) throws ParserConfigurationException
  {
    return features.containsKey(name) ? features.get(name) : DocumentBuilderFactory.newDefaultInstance().getFeature(name);
  }

  public void setXIncludeAware(boolean state)
  {
    xIncludeAware = state;
  }

  public boolean isXIncludeAware()
  {
    return xIncludeAware;
  }

  public void setSchema(javax.xml.validation.Schema schema)
  {
    this.schema = schema;
  }

  public javax.xml.validation.Schema getSchema()
  {
    return schema;
  }
}
