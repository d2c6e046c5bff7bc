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
        builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader(doctype.getText())));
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
      if (errorHandler != null)
        builder.setErrorHandler(errorHandler);
      if (entityResolver != null && doctype == null)
        builder.setEntityResolver(entityResolver);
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

  private ErrorHandler errorHandler;
  private org.xml.sax.EntityResolver entityResolver;

  /** Reads a DTD whose root element is rootName; getDoctype() then returns it. */
  public void parseDTD(URL url, String rootName) throws XMLParseException, IOException
  {
    try (InputStream in = url.openStream())
    {
      doctype = new DTD(rootName, new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
    }
  }

  public DTD getDoctype()
  {
    return doctype;
  }

  public void setErrorHandler(ErrorHandler handler)
  {
    errorHandler = handler;
  }

  public void setEntityResolver(org.xml.sax.EntityResolver resolver)
  {
    entityResolver = resolver;
  }

  /** Warnings go to the error handler in any case; kept for callers that set it. */
  public void showWarnings(boolean flag)
  {
  }

  public void setDebugMode(boolean flag)
  {
  }

  public void setErrorStream(java.io.OutputStream out)
  {
  }

  /** Schema validation mode: the document must conform to the schema given by setXMLSchema. */
  public static final int SCHEMA_VALIDATION = 3;

  public void setXMLSchema(XMLSchema schema)
  {
    setAttribute(SCHEMA_OBJECT, schema);
  }

  /** Parses a document; a DTD set with setDoctype (and a root name) stands in for the one it names. */
  public void parse(java.io.Reader reader) throws XMLParseException, IOException
  {
    StringBuilder text = new StringBuilder();
    char[] buf = new char[8192];
    for (int n; (n = reader.read(buf)) > 0; )
      text.append(buf, 0, n);
    String xml = text.toString();
    if (doctype != null && doctype.getName() != null && validationMode == DTD_VALIDATION)
    {
      xml = xml.replaceFirst("(?s)<!DOCTYPE[^>\\[]*(\\[.*?\\])?\\s*>", "");
      int at = xml.startsWith("<?xml") ? xml.indexOf("?>") + 2 : 0;
      xml = xml.substring(0, at) + "<!DOCTYPE " + doctype.getName() + " SYSTEM \"doctype.dtd\">" + xml.substring(at);
    }
    parse(new InputSource(new StringReader(xml)));
  }

  /** Drops the document of the last parse, so a reused parser starts clean. */
  public void reset()
  {
    document = null;
  }
}
