// Stand-in for the IDE's XML metadata library: an evaluator that asks its own layer first, then the evaluator below it.
package oracle.bali.xml.metadata;

import org.w3c.dom.Node;

public abstract class LayeredMetadataEvaluator
  implements MetadataEvaluator
{
  private final MetadataEvaluator _base;

  public LayeredMetadataEvaluator(MetadataEvaluator base)
  {
    _base = base;
  }

  public MetadataEvaluator getBaseEvaluator()
  {
    return _base;
  }

  public Object getMetadataItem(Object key, Object itemKey, Node node)
  {
    return getMetadataItemImpl(key, itemKey, node);
  }

  public java.util.Collection getPseudoXmlKeys(Object parent)
  {
    return _base == null ? java.util.Collections.EMPTY_LIST : _base.getPseudoXmlKeys(parent);
  }

  protected Object getMetadataItemImpl(Object key, Object itemKey, Node node)
  {
    MetadataInfo info = getLayerMetadataInfo(key, itemKey, node);
    if (info != null)
      return info.getValue();
    return _base == null ? null : _base.getMetadataItem(key, itemKey, node);
  }

  /** This layer's value of the item, or null when the layer has none. */
  protected abstract MetadataInfo getLayerMetadataInfo(Object key, Object itemKey, Node node);
}
