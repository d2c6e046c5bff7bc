// Stand-in for the IDE's XML metadata library: an evaluator over a metadata provider (values cached by the subclass's hooks), then an evaluator below it.
package oracle.bali.xml.metadata;

import oracle.bali.xml.grammar.GrammarProvider;

import org.w3c.dom.Node;

public class CoreMetadataEvaluator
  implements MetadataEvaluator
{
  private final MetadataProvider _provider;
  private final GrammarProvider _grammarProvider;
  private final MetadataEvaluator _base;

  public CoreMetadataEvaluator(MetadataProvider provider, GrammarProvider gp, MetadataEvaluator base)
  {
    _provider = provider;
    _grammarProvider = gp;
    _base = base;
  }

  public MetadataProvider getMetadataProvider()
  {
    return _provider;
  }

  public GrammarProvider getGrammarProvider()
  {
    return _grammarProvider;
  }

  // objects the metadata functions may name
  private final java.util.Map _implicitObjects = new java.util.HashMap();

  public java.util.Map getImplicitObjects()
  {
    return _implicitObjects;
  }

  public Object getMetadataItem(Object key, Object itemKey, Node node)
  {
    return getMetadataItemImpl(key, itemKey, node);
  }

  /** The provider's pseudo keys under parent, else the evaluator's below. */
  public java.util.Collection getPseudoXmlKeys(Object parent)
  {
    java.util.Collection keys = _provider == null ? null : _provider.getPseudoXmlKeys(parent);
    if ((keys == null || keys.isEmpty()) && _base != null)
      keys = _base.getPseudoXmlKeys(parent);
    return keys == null ? java.util.Collections.EMPTY_LIST : keys;
  }

  protected Object getMetadataItemImpl(Object key, Object itemKey, Node node)
  {
    Object value = getCachedValue(key, itemKey, node);
    if (value != null)
      return value;
    value = _provider == null ? null : _provider.getMetadataItem(key, itemKey);
    if (value == null && _base != null)
      value = _base.getMetadataItem(key, itemKey, node);
    if (value != null)
      cacheValue(value, 1, key, itemKey, node);
    return value;
  }

  /** Keeps a value found (cacheType 1: a value of the key alone); nothing is kept by default. */
  protected void cacheValue(Object value, int cacheType, Object key, Object itemKey, Node node)
  {
  }

  protected Object getCachedValue(Object key, Object itemKey, Node node)
  {
    return null;
  }
}
