// Stand-in for the vendor XML parser's DOM parser, handing on to Xerces: builds an XMLDocument, validating against a DTD or a schema set as the SchemaObject attribute.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;

import oracle.xml.parser.schema.XMLSchema;

import org.apache.xerces.jaxp.DocumentBuilderFactoryImpl;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DOMParser
{
  public static final String SCHEMA_OBJECT = "oracle.xml.parser.XMLParser.SchemaObject";
  /** Validation mode: no validation. */
  public static final int NONVALIDATING = 0;
  /** Validation mode: the document must conform to its DTD. */
  public static final int DTD_VALIDATION = 2;

  private final Map<String, Object> attributes = new HashMap<String, Object>();
  private boolean preserveWhitespace = true;
  private XMLDocument document;
  private int validationMode = NONVALIDATING;
  private DTD doctype;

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
    parse(new InputSource(in));
  }

  public void parse(URL url) throws XMLParseException, IOException
  {
    parse(new InputSource(url.toExternalForm()));
  }

  public void parse(InputSource in) throws XMLParseException, IOException
  {
    DocumentBuilderFactoryImpl factory = new DocumentBuilderFactoryImpl();
    factory.setNamespaceAware(true);
    factory.setAttribute("http://apache.org/xml/properties/dom/document-class-name", XMLDocument.class.getName());
    Object schema = attributes.get(SCHEMA_OBJECT);
    if (schema instanceof XMLSchema)
      factory.setSchema(((XMLSchema) schema).getSchema());
    factory.setIgnoringElementContentWhitespace(!preserveWhitespace);
    factory.setValidating(validationMode == DTD_VALIDATION);
    try
    {
      DocumentBuilder builder = factory.newDocumentBuilder();
      if (doctype != null)
        builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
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

  public void setValidationMode(int validationMode)
  {
    this.validationMode = validationMode;
  }

  /** The DTD used in place of the one the document names; its file is then not read. */
  public void setDoctype(DTD doctype)
  {
    this.doctype = doctype;
  }
}
