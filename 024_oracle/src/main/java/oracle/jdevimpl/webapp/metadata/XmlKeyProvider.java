/*
 * Hands out metadata keys for XML element, attribute and namespace names, caching each key in one
 * map so that asking again for the same names returns the same object. Element and attribute
 * requests all go through getKey. Each unique id is the key itself, and a key carries its
 * namespace, so different namespaces never share metadata.
 */
package oracle.jdevimpl.webapp.metadata;

import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;

/**
 * The metadata keys of an XML namespace: names are case sensitive and every namespace keeps its
 * own metadata, so an id is the key itself. Keys are made once and reused.
 */
public class XmlKeyProvider
  implements MetadataKeyProvider
{
  /**
   * Holds element, attribute and namespace keys together, each under its own string id built by
   * getKey or getMetadataNamespaceKey.
   */
  private final Map _mKeys = new HashMap();

  public XmlKey getMetadataElementKey(String namespace, String elementName)
  {
    return getKey(namespace, elementName, null);
  }

  public XmlKey getMetadataAttributeKey(String namespace, String attributeName)
  {
    return getKey(namespace, null, attributeName);
  }

  public XmlKey getMetadataAttributeKey(String namespace, String elementName, String attributeName)
  {
    return getKey(namespace, elementName, attributeName);
  }

  public Object getUniqueElementId(String namespace, String elementName)
  {
    return getMetadataElementKey(namespace, elementName);
  }

  public Object getUniqueAttributeId(String namespace, String attributeName)
  {
    return getMetadataAttributeKey(namespace, attributeName);
  }

  public Object getUniqueAttributeId(String namespace, String elementName, String attributeName)
  {
    return getMetadataAttributeKey(namespace, elementName, attributeName);
  }

  /**
   * Synchronized so that the lookup and the put happen as one step, and two threads cannot make
   * two keys for one id.
   */
  private synchronized XmlKey getKey(String namespace, String elementName, String attributeName)
  {
    // Null names concatenate as "null": namespace "u", element "p" and no attribute give
    // "u:p.null". This keeps the element key apart from the key of attribute "null" on that
    // element.
    String id = namespace + ":" + elementName + "." + attributeName; //$NON-NLS-1$ //$NON-NLS-2$
    XmlKey key = (XmlKey)_mKeys.get(id);
    if (key == null)
    {
      // An attribute asked for without an element gets a null element in its key, which stands for
      // the attribute wherever it appears.
      QualifiedName element = (elementName == null) ? null : QualifiedName.getQualifiedName(namespace, elementName);
      key = (attributeName == null) ? ImmutableXmlKey.createElementKey(element)
          : ImmutableXmlKey.createAttributeKey(element, QualifiedName.getQualifiedName(namespace, attributeName));
      _mKeys.put(id, key);
    }
    return key;
  }

  public synchronized XmlKey getMetadataNamespaceKey(String namespace)
  {
    String id = "ns:" + namespace; //$NON-NLS-1$
    XmlKey key = (XmlKey)_mKeys.get(id);
    if (key == null)
    {
      key = ImmutableXmlKey.createNamespaceKey(namespace);
      _mKeys.put(id, key);
    }
    return key;
  }
}
