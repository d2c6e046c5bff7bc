// Stand-in for the vendor XML parser's schema builder (oracle.xml.parser.schema.XSDBuilder), over JAXP SchemaFactory.
package oracle.xml.parser.schema;

import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.validation.SchemaFactory;

public class XSDBuilder
{
  /** Compiles the W3C XML schema at url. */
  public XMLSchema build(URL url) throws Exception
  {
    return new XMLSchema(SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(url));
  }

  // builds the schema read from a reader (its base location given), over Xerces' schema loader
  public Object build(java.io.Reader reader, URL base) throws Exception
  {
    org.apache.xerces.xs.XSModel model = new org.apache.xerces.impl.xs.XMLSchemaLoader().load(
      new org.apache.xerces.dom.DOMInputImpl(null, base == null ? null : base.toExternalForm(), null, reader, null));
    if (model == null)
      throw new Exception("cannot read the schema");
    return new XMLSchema(model);
  }
}
