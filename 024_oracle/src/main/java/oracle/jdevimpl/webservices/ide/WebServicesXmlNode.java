/*
 * XML source node for web services descriptors, validated against the J2EE web services 1.1 schema
 * bundled under META-INF. If the schema fails to load, the error is printed and the provider is
 * returned as it stands, possibly null.
 */
package oracle.jdevimpl.webservices.ide;

import java.net.URL;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;

public class WebServicesXmlNode extends XMLSourceNode
{
  public WebServicesXmlNode()
  {
    super();
  }

  /**
   * Creates a grammar provider reading the schema for the
   * deployment descriptor.
   */
  public GrammarProvider createGrammarProvider(JDevXmlContext jdevxmlcontext)
  {
    URL oracleWebServicesSchema = getClass().getResource
      ("/META-INF/j2ee_web_services_1_1.xsd");

    SchemaGrammarProvider schemaProvider = null;
    try
    {
      schemaProvider = new SchemaGrammarProvider();
      schemaProvider.addSchema(oracleWebServicesSchema);
    }
    catch (GrammarException grExc)
    {
      grExc.printStackTrace();
    }

    return schemaProvider;
  }
}
