// Stand-in for the IDE's XML grammar library: builds the schema grammars (one a target namespace) of an XML Schema file (Xerces' schema loader).
package oracle.bali.xml.grammar.schema;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.grammar.GrammarException;

import org.apache.xerces.impl.xs.XMLSchemaLoader;
import org.apache.xerces.xs.StringList;
import org.apache.xerces.xs.XSModel;

public class OracleSchemaFactory
{
  /** The grammars of the schema at url and the schemas it includes or imports. */
  public OracleSchema[] buildSchemas(URL url) throws GrammarException
  {
    XSModel model = url == null ? null : new XMLSchemaLoader().loadURI(url.toExternalForm());
    if (model == null)
      throw new GrammarException("cannot read schema " + url);
    List<OracleSchema> schemas = new ArrayList<OracleSchema>();
    StringList namespaces = model.getNamespaces();
    for (int i = 0; i < namespaces.getLength(); i++)
    {
      String ns = namespaces.item(i);
      if (!"http://www.w3.org/2001/XMLSchema".equals(ns))
        schemas.add(new OracleSchema(model, ns, url));
    }
    _builtSchemas.addAll(schemas);
    return schemas.toArray(new OracleSchema[schemas.size()]);
  }

  /** Every schema this factory has built so far, oldest first. */
  public java.util.Collection getOracleSchemas()
  {
    return java.util.Collections.unmodifiableList(_builtSchemas);
  }

  private final List<OracleSchema> _builtSchemas = new ArrayList<OracleSchema>();
}
