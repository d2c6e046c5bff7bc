package oracle.jdevimpl.webapp.metadata;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.metadata.LayeredMetadataProvider;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;

/**
 * A metadata provider layered over a base provider that hands each key to the provider added for
 * the key's target namespace; keys of namespaces without one get the base provider's metadata.
 */
public class MultiplexMetadataProvider
  extends LayeredMetadataProvider
{
  public MultiplexMetadataProvider(MetadataProvider base)
  {
    super(base);
  }

  /** Makes provider the metadata of namespace's keys (replacing one added before). */
  public synchronized void addMetadataProvider(String namespace, MetadataProvider provider)
  {
    m_Providers.put(namespace, provider);
  }

  private synchronized MetadataProvider getProvider(Object key)
  {
    if (key instanceof XmlKey)
      return m_Providers.get(((XmlKey)key).getTargetNamespace());
    return null;
  }

  protected Map getLayerMetadata(Object key)
  {
    MetadataProvider provider = getProvider(key);
    return provider == null ? null : provider.getMetadata(key);
  }

  protected Object getLayerMetadataItem(Object key, Object itemKey)
  {
    MetadataProvider provider = getProvider(key);
    return provider == null ? null : provider.getMetadataItem(key, itemKey);
  }

  protected Object getLayerFunction(String namespace, String functionName)
  {
    MetadataProvider provider;
    synchronized (this)
    {
      provider = m_Providers.get(namespace);
    }
    return provider == null ? null : provider.getFunction(namespace, functionName);
  }

  protected Collection getLayerPseudoXmlKeys(Object baseKey)
  {
    MetadataProvider provider = getProvider(baseKey);
    return provider == null ? null : provider.getPseudoXmlKeys(baseKey);
  }

  private final Map<String, MetadataProvider> m_Providers = new HashMap<String, MetadataProvider>();
}
