// Stand-in for the vendor XML parser's compiled XML schema, over a JAXP Schema.
package oracle.xml.parser.schema;

import javax.xml.validation.Schema;

public class XMLSchema
{
  private final Schema schema;

  public XMLSchema(Schema schema)
  {
    this.schema = schema;
  }

  public Schema getSchema()
  {
    return schema;
  }

  // a schema read into its components (Xerces' XSModel)
  private org.apache.xerces.xs.XSModel _components;

  public XMLSchema(org.apache.xerces.xs.XSModel components)
  {
    this((Schema) null);
    _components = components;
  }

  /** The target namespace of the schema read (the first besides the XML Schema namespace). */
  public String getSchemaTargetNS()
  {
    org.apache.xerces.xs.StringList namespaces = _components.getNamespaces();
    for (int i = 0; i < namespaces.getLength(); i++)
      if (!javax.xml.XMLConstants.W3C_XML_SCHEMA_NS_URI.equals(namespaces.item(i)))
        return namespaces.item(i);
    return null;
  }

  /** The components of the schema of a target namespace. */
  public XMLSchemaNode getSchemaByTargetNS(String namespace)
  {
    return new XMLSchemaNode(_components, namespace);
  }
}
