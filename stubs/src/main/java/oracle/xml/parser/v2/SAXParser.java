// Stand-in for the vendor XML parser's SAX parser: parses a document by URI or stream and hands its events to the handlers set, through the JDK's SAX parser.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.ContentHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

public class SAXParser
{
  private ContentHandler contentHandler;
  private EntityResolver entityResolver;
  private ErrorHandler errorHandler;
  private int validationMode = XMLConstants.NONVALIDATING;
  private final Map<String, Boolean> features = new LinkedHashMap<String, Boolean>();

  public void setContentHandler(ContentHandler handler)
  {
    contentHandler = handler;
  }

  public void setEntityResolver(EntityResolver resolver)
  {
    entityResolver = resolver;
  }

  public void setErrorHandler(ErrorHandler handler)
  {
    errorHandler = handler;
  }

  public void setValidationMode(int mode)
  {
    validationMode = mode;
  }

  public void setFeature(String name, boolean value)
  {
    features.put(name, value);
  }

  /** Parses the document at uri (a URL or a file path). */
  public void parse(String uri) throws IOException, SAXException
  {
    parse(new InputSource(uri.indexOf(':') > 1 ? uri : new java.io.File(uri).toURI().toString()));
  }

  public void parse(InputSource source) throws IOException, SAXException
  {
    try
    {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setNamespaceAware(true);
      // Any mode other than NONVALIDATING only switches on JAXP validation, which checks against
      // the DTD, so this stub treats a schema validation mode as DTD validation, unlike the vendor
      // parser, which has its own schema validation modes.
      factory.setValidating(validationMode != XMLConstants.NONVALIDATING);
      XMLReader reader = factory.newSAXParser().getXMLReader();
      for (Map.Entry<String, Boolean> f : features.entrySet())
        reader.setFeature(f.getKey(), f.getValue());
      if (contentHandler != null)
        reader.setContentHandler(contentHandler);
      if (entityResolver != null)
        reader.setEntityResolver(entityResolver);
      if (errorHandler != null)
        reader.setErrorHandler(errorHandler);
      reader.parse(source);
    }
    catch (SAXParseException e)
    {
      throw new XMLParseException(e.getMessage(), e);
    }
    catch (javax.xml.parsers.ParserConfigurationException e)
    {
      throw new SAXException(e);
    }
  }
}
