/*
 * Loads XML Schema grammars for JSP namespaces from resources resolved against this class and
 * caches them by schema location. A lookup builds every schema in the resource and keeps the first
 * whose target namespace equals the requested one; failures and misses return null without
 * caching, so they are retried on the next call.
 */
package oracle.jdevimpl.webapp.jsp.grammar;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.schema.OracleSchema;
import oracle.bali.xml.grammar.schema.OracleSchemaFactory;

public class JspSchemaFactory {
    private static JspSchemaFactory instance = new JspSchemaFactory();
    private final Map _mJspSchemas = new HashMap(6);

    private JspSchemaFactory() {
    }

    public static JspSchemaFactory getInstance() {
        return instance;
    }

    /**
     * @return The grammar for a JSP namespace.
     */
    public Grammar getJspGrammar(String namespace, String schemaLocation) throws IOException {
        Grammar grammar;
        // The cache key is the location alone, so a later call with the same location but another
        // namespace gets the grammar cached for the first.
        grammar =(Grammar)_mJspSchemas.get(schemaLocation);
        if (grammar == null) {
            OracleSchemaFactory schemaFactory = new OracleSchemaFactory();
            Class c = jspSchemaFactoryClass;
            if (c == null) {
                // Looked up by name once and kept in a static field; a missing class surfaces as
                // NoClassDefFoundError rather than a checked exception.
                c = classForName("oracle.jdevimpl.webapp.jsp.grammar.JspSchemaFactory");
                jspSchemaFactoryClass = c;
            }
            URL schemaURL = c.getResource(schemaLocation);
             try {
                OracleSchema[] schemas = schemaFactory.buildSchemas(schemaURL);
                for (int i = 0; i < schemas.length; i++) {
                    String schemaNS = schemas[i].getTargetNamespace();
                    if (namespace.equals(schemaNS)) {
                        _mJspSchemas.put(schemaLocation, schemas[i]);
                        grammar = schemas[i];
                        break;
                    }
                }
            } catch (Exception ex) {
                // The schema could not be built; null is returned below.
            }
        }
        return grammar;
    }     
    
  private static Class jspSchemaFactoryClass;

  static Class classForName(final String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
