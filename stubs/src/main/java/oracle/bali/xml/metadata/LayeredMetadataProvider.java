// Stand-in for the IDE's XML metadata library: a layer of metadata over a base provider; what the layer has wins.
package oracle.bali.xml.metadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public abstract class LayeredMetadataProvider
  implements MetadataProvider
{
  private final MetadataProvider _base;

  protected LayeredMetadataProvider(MetadataProvider base)
  {
    _base = base;
  }

  protected abstract Map getLayerMetadata(Object key);

  protected abstract Object getLayerMetadataItem(Object key, Object itemKey);

  protected abstract Object getLayerFunction(String namespace, String functionName);

  protected abstract Collection getLayerPseudoXmlKeys(Object baseKey);

  /** The base's items with the layer's put over them; null when neither has any. */
  public Map getMetadata(Object key)
  {
    Map base = (_base == null) ? null : _base.getMetadata(key);
    Map layer = getLayerMetadata(key);
    if (base == null || base.isEmpty())
      return layer;
    if (layer == null || layer.isEmpty())
      return base;
    Map merged = new HashMap(base);
    merged.putAll(layer);
    return merged;
  }

  public Object getMetadataItem(Object key, Object itemKey)
  {
    Object value = getLayerMetadataItem(key, itemKey);
    if (value == null && _base != null)
      value = _base.getMetadataItem(key, itemKey);
    return value;
  }

  public Object getFunction(String namespace, String functionName)
  {
    Object function = getLayerFunction(namespace, functionName);
    if (function == null && _base != null)
      function = _base.getFunction(namespace, functionName);
    return function;
  }

  /** The layer's pseudo keys, then the base's. */
  public Collection getPseudoXmlKeys(Object baseKey)
  {
    Collection keys = new ArrayList();
    Collection layer = getLayerPseudoXmlKeys(baseKey);
    if (layer != null)
      keys.addAll(layer);
    if (_base != null)
      keys.addAll(_base.getPseudoXmlKeys(baseKey));
    return keys;
  }
}
