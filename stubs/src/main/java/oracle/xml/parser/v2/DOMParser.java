// Stand-in for the vendor XML parser's DOM parser, over Xerces: builds an XMLDocument, validating against a schema set as the SchemaObject attribute.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;

import oracle.xml.parser.schema.XMLSchema;

import org.apache.xerces.jaxp.DocumentBuilderFactoryImpl;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DOMParser
{
  public static final String SCHEMA_OBJECT = "oracle.xml.parser.XMLParser.SchemaObject";

  private final Map<String, Object> attributes = new HashMap<String, Object>();
  private boolean preserveWhitespace = true;
  private XMLDocument document;

  public void setPreserveWhitespace(boolean flag)
  {
    preserveWhitespace = flag;
  }

  public void setAttribute(String name, Object value)
  {
    attributes.put(name, value);
  }

  public void parse(InputStream in) throws XMLParseException, IOException
  {
    DocumentBuilderFactoryImpl factory = new DocumentBuilderFactoryImpl();
    factory.setNamespaceAware(true);
    factory.setAttribute("http://apache.org/xml/properties/dom/document-class-name", XMLDocument.class.getName());
    Object schema = attributes.get(SCHEMA_OBJECT);
    if (schema instanceof XMLSchema)
      factory.setSchema(((XMLSchema) schema).getSchema());
    factory.setIgnoringElementContentWhitespace(!preserveWhitespace);
    try
    {
      DocumentBuilder builder = factory.newDocumentBuilder();
      builder.setErrorHandler(new ErrorHandler()
      {
        public void warning(SAXParseException e)
        {
        }

        public void error(SAXParseException e) throws SAXException
        {
          throw e;
        }

        public void fatalError(SAXParseException e) throws SAXException
        {
          throw e;
        }
      });
      document = (XMLDocument) builder.parse(in);
    }
    catch (SAXException e)
    {
      throw new XMLParseException(e.getMessage(), e);
    }
    catch (javax.xml.parsers.ParserConfigurationException e)
    {
      throw new IOException(e);
    }
  }

  public XMLDocument getDocument()
  {
    return document;
  }
}
