// Stand-in for the IDE's XML metadata library: the metadata providers registered by id, over a base provider with no metadata.
package oracle.bali.xml.metadata;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MetadataRegistry
{
  private static final MetadataRegistry INSTANCE = new MetadataRegistry();

  private final Map<String, MetadataProvider> _providers = new HashMap<String, MetadataProvider>();

  private final MetadataProvider _base = new MetadataProvider()
  {
    public Map getMetadata(Object key)
    {
      return null;
    }

    public Object getMetadataItem(Object key, Object itemKey)
    {
      return null;
    }

    public Object getFunction(String namespace, String functionName)
    {
      return null;
    }

    public Collection getPseudoXmlKeys(Object baseKey)
    {
      return Collections.EMPTY_LIST;
    }
  };

  protected MetadataRegistry()
  {
  }

  public static MetadataRegistry getInstance()
  {
    return INSTANCE;
  }

  /** The provider every provider layers on: the library's own metadata (none in this stand-in). */
  public MetadataProvider getBaseMetadataProvider()
  {
    return _base;
  }

  public synchronized void registerMetadataProvider(String id, MetadataProvider provider)
  {
    _providers.put(id, provider);
  }

  public synchronized MetadataProvider getMetadataProvider(String id)
  {
    return _providers.get(id);
  }
}
