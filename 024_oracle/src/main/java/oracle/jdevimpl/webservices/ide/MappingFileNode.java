/*
 * Editor node for JAX-RPC mapping files: it puts a MappingGuiFactory in front of the editor's
 * default JDeveloper GUI factory. Its grammar comes from the JAX-RPC mapping 1.1 schema bundled in
 * the classpath's META-INF.
 */
package oracle.jdevimpl.webservices.ide;

import java.net.URL;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;
import oracle.bali.xml.gui.XmlGuiFactory;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.JDevXmlGuiFactory;
import oracle.jdevimpl.webservices.mapping.MappingGuiFactory;

public class MappingFileNode extends XMLSourceNode
{
  public MappingFileNode()
  {
    super();
  }
  
  protected void registerGuiFactories(JDevXmlContext jdevxmlcontext)
  {
    // The mapping factory wraps the standard JDeveloper factory rather than replacing it.
    XmlGuiFactory newFactory = new MappingGuiFactory
      (JDevXmlGuiFactory.getJDevGuiFactory());
    jdevxmlcontext.registerGuiFactory(newFactory);
  }
  
  /**
   * Creates a grammar provider reading the schema for the 
   * deployment descriptor.
   */
  public GrammarProvider createGrammarProvider(JDevXmlContext jdevxmlcontext)
  {
    URL oracleWebServicesSchema = getClass().getResource
      ("/META-INF/j2ee_jaxrpc_mapping_1_1.xsd");

    // This stays null if the SchemaGrammarProvider constructor throws.
    SchemaGrammarProvider schemaProvider = null;
    try
    {
      schemaProvider = new SchemaGrammarProvider();
      schemaProvider.addSchema(oracleWebServicesSchema);
    }
    catch (GrammarException grExc)
    {
      // A schema load failure is only printed, so the caller gets a provider that may have no
      // schema, or null.
      grExc.printStackTrace();
    }

    return schemaProvider;
  }
}
