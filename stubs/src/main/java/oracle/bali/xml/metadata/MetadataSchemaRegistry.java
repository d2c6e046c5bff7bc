// Stand-in for the IDE's XML metadata library: the grammars of the metadata schemas (the XML Schema files that describe metadata items), read from the schemas registered here. The code base ships no metadata schema, so none is registered by default.
package oracle.bali.xml.metadata;

import java.net.URL;

import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;

public class MetadataSchemaRegistry
{
  private static final MetadataSchemaRegistry INSTANCE = new MetadataSchemaRegistry();

  private final SchemaGrammarProvider _grammars = new SchemaGrammarProvider();

  protected MetadataSchemaRegistry()
  {
  }

  public static MetadataSchemaRegistry getInstance()
  {
    return INSTANCE;
  }

  /** The grammars of the registered metadata schemas, by target namespace. */
  public GrammarProvider getMetadataGrammars()
  {
    return _grammars;
  }

  private final java.util.Map<String, URL> _schemasByExtension = new java.util.HashMap<String, URL>();

  /**
   * Registers the metadata schema at url for documents of the extension ext; the schema is read
   * once, however many extensions name it.
   */
  public void registerSchema(URL url, String ext)
  {
    synchronized (_grammars)
    {
      boolean read = _schemasByExtension.containsValue(url);
      _schemasByExtension.put(ext, url);
      if (!read)
      {
        try
        {
          _grammars.addSchema(url);
        }
        catch (GrammarException e)
        {
          throw new IllegalArgumentException("cannot read the metadata schema " + url + ": " + e.getMessage(), e);
        }
      }
    }
  }

  /** Reads the metadata schema at url; its grammars are then handed out by getMetadataGrammars. */
  public void registerMetadataSchema(URL url) throws GrammarException
  {
    synchronized (_grammars)
    {
      _grammars.addSchema(url);
    }
  }
}
