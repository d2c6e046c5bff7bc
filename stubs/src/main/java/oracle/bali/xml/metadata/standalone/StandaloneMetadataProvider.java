// Stand-in for the IDE's XML metadata library: metadata read from standalone files, layered over a base provider. The stand-in's files hold no metadata (see OracleStandaloneMetadataFile), so every request goes to the base.
package oracle.bali.xml.metadata.standalone;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlMetadataProvider;

public class StandaloneMetadataProvider extends XmlMetadataProvider
{
  private final StandaloneMetadataFileRegistry _registry;

  public StandaloneMetadataProvider(MetadataProvider base, StandaloneMetadataFileRegistry registry)
  {
    super(base);
    _registry = registry;
  }

  public StandaloneMetadataFileRegistry getRegistry()
  {
    return _registry;
  }

  protected Map getLayerMetadata(Object key)
  {
    return null;
  }

  protected Object getLayerMetadataItem(Object key, Object itemKey)
  {
    return null;
  }

  protected Object getLayerFunction(String namespace, String functionName)
  {
    return null;
  }

  protected Collection getLayerPseudoXmlKeys(Object baseKey)
  {
    return Collections.EMPTY_LIST;
  }
}
