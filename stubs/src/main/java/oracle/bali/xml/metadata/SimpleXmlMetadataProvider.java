// Stand-in for the IDE's XML metadata library: a provider whose items are set in code (of namespaces, elements and attributes).
package oracle.bali.xml.metadata;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.grammar.QualifiedName;

public class SimpleXmlMetadataProvider
  extends XmlMetadataProvider
{
  private final Map<Object, Map> _items = new HashMap<Object, Map>();

  public SimpleXmlMetadataProvider(MetadataProvider base)
  {
    super(base);
  }

  private synchronized void put(Object key, Object itemKey, Object value)
  {
    Map items = _items.get(key);
    if (items == null)
      _items.put(key, items = new HashMap());
    items.put(itemKey, value);
  }

  public void setNamespaceMetadataItem(String namespace, Object itemKey, Object value)
  {
    put(ImmutableXmlKey.createNamespaceKey(namespace), itemKey, value);
  }

  /** An item of the element name of namespace (wherever it stands). */
  public void setElementMetadataItem(String namespace, String element, Object itemKey, Object value)
  {
    put(ImmutableXmlKey.createElementKey(namespace, element), itemKey, value);
  }

  public void setAttributeMetadataItem(String namespace, String element, String attribute, Object itemKey, Object value)
  {
    put(ImmutableXmlKey.createAttributeKey(QualifiedName.getQualifiedName(namespace, element),
                                           QualifiedName.getQualifiedName(null, attribute)), itemKey, value);
  }

  protected synchronized Map getLayerMetadata(Object key)
  {
    return _items.get(key);
  }

  protected synchronized Object getLayerMetadataItem(Object key, Object itemKey)
  {
    Map items = _items.get(key);
    return items == null ? null : items.get(itemKey);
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
