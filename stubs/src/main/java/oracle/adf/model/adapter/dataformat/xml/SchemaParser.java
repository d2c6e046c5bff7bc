// Stand-in for the data-control adapter framework's XML schema reader, over JAXP schema compilation.
package oracle.adf.model.adapter.dataformat.xml;

import java.io.InputStream;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import oracle.adf.model.adapter.AdapterException;
import oracle.xml.parser.schema.XMLSchema;

import org.xml.sax.SAXException;

public class SchemaParser
{
  /** The schema read from in; AdapterException when it is not a valid schema. */
  public XMLSchema parse(InputStream in)
  {
    try
    {
      return new XMLSchema(SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(new StreamSource(in)));
    }
    catch (SAXException e)
    {
      throw new AdapterException(e.getMessage());
    }
  }
}
