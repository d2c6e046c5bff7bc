/*
 * Wraps another metadata provider so that keys from any "compatible" namespace are rewritten into
 * the target namespace before each lookup is handed to the wrapped provider, letting several
 * namespaces share one set of metadata. Requests come in through getMetadata, getMetadataItem,
 * getFunction and getPseudoXmlKeys. The convertKey methods rebuild the key's element path with
 * converted namespaces and cache the result. Pseudo keys coming back from the wrapped provider go
 * the other way through the unconvert methods, which restore the caller's namespace.
 */
package oracle.jdevimpl.webapp.metadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;

/**
 * This metadata provider converts XmlKeys for metadata and changes the target namespace
 * to the one provided. As such, we can alias a namespace to the same metadata elements
 * as another metadata provider.
 */
public class NSConvertingMetadataProvider
        implements MetadataProvider
{
  private final MetadataProvider targetMetadataProvider;
  private final String targetNamespace;
  private final Set compatibleNamespaces;
  /**
   * Cache from an original XmlKey to its converted form, filled by convertKey(XmlKey) and never
   * cleared, so a repeated key is rebuilt only once.
   */
  private final Map convertedKeys;

  public NSConvertingMetadataProvider(MetadataProvider targetMetadataProvider,
                                      String targetNamespace,
                                      Collection compatibleNamespaces)
  {
    this.targetMetadataProvider = targetMetadataProvider;
    this.targetNamespace = targetNamespace;
    // Copied into a HashSet, so duplicates collapse and later addCompatibleNamespace calls change
    // only this provider's set, not the caller's collection.
    this.compatibleNamespaces = new HashSet(compatibleNamespaces);
    this.convertedKeys = new HashMap();
  }

  public NSConvertingMetadataProvider(MetadataProvider targetMetadataProvider,
                                      String targetNamespace)
  {
    // With an empty set, no key is converted until addCompatibleNamespace is called.
    this(targetMetadataProvider, targetNamespace,
         new ArrayList());
  }

  public void addCompatibleNamespace(String compatibleNamespace)
  {
    compatibleNamespaces.add(compatibleNamespace);
  }

  public Map getMetadata(Object key)
  {
    return targetMetadataProvider.getMetadata(convertKey(key));
  }

  public Object getMetadataItem(Object key, Object metadataItem)
  {
    return targetMetadataProvider.getMetadataItem(convertKey(key),
                                                  metadataItem);
  }

  public Object getFunction(String namespace, String name)
  {
    // Only the namespace is mapped; the function name is passed through unchanged.
    return targetMetadataProvider.getFunction(_convertNamespace(namespace),
                                              name);
  }

  public Collection getPseudoXmlKeys(Object baseKey)
  {
    // Keys that are not XmlKeys, and empty results, yield an immutable empty list.
    Collection convertedPseudoKeys = Collections.EMPTY_LIST;
    if (baseKey instanceof XmlKey) {
      XmlKey baseXmlKey = (XmlKey)baseKey;
      Collection pseudoKeys =
        targetMetadataProvider.getPseudoXmlKeys(convertKey(baseKey));
      if (!pseudoKeys.isEmpty()) {
        convertedPseudoKeys = new LinkedList();
        Iterator pseudoKeysIter = pseudoKeys.iterator();
        while (pseudoKeysIter.hasNext()) {
          // Each pseudo key is rebuilt as an element key from its element path alone. Names in the
          // target namespace take back the base key's namespace when that namespace is compatible.
          convertedPseudoKeys.
            add(
              unconvertElementKey(
                ((XmlKey)pseudoKeysIter.next()).getElementQNamePath(),
                baseXmlKey.getTargetNamespace()));
        }
        return convertedPseudoKeys;
      }
    }
    return convertedPseudoKeys;
  }

  protected Object convertKey(Object key)
  {
    if (key instanceof XmlKey) {
      XmlKey xmlKey = (XmlKey)key;
      // Keys whose target namespace is not compatible reach the wrapped provider unchanged and
      // never enter the cache.
      if (compatibleNamespaces.contains(xmlKey.getTargetNamespace())) {
        key = convertKey(xmlKey);
      }
    }
    return key;
  }

  protected XmlKey convertKey(XmlKey key)
  {
    // Keys of other node types are stored mapped to themselves, so later lookups also hit the
    // cache.
    XmlKey convertedKey = (XmlKey)convertedKeys.get(key);
    if (convertedKey == null) {
      QualifiedName attrName = key.getAttributeQName();
      List elementPath = key.getElementQNamePath();
      String ns = key.getNamespace();
      // node types: 2 attribute, 1 element, 0 document
      if (key.getNodeType() == 2) {
        convertedKey = convertAttributeKey(ns, elementPath, attrName);
      } else if (key.getNodeType() == 1) {
        convertedKey = convertElementKey(ns, elementPath);
      } else if (key.getNodeType() == 0) {
        convertedKey = convertNamespace(ns);
      } else {
        convertedKey = key;
      }
      convertedKeys.put(key, convertedKey);
    }
    return convertedKey;
  }

  protected XmlKey convertAttributeKey(String ns, List elementPath,
                                       QualifiedName attrName)
  {
    // Only the element path has its namespaces converted; the attribute QName is passed as given.
    return ImmutableXmlKey.createAttributeKey(_convertQualifiedNameList(elementPath),
                                              attrName);
  }

  protected XmlKey convertElementKey(String ns, List elementPath)
  {
    return ImmutableXmlKey.createElementKey(_convertQualifiedNameList(elementPath));
  }

  protected XmlKey convertNamespace(String ns)
  {
    // A document key becomes a namespace key for the converted namespace.
    return ImmutableXmlKey.createNamespaceKey(_convertNamespace(ns));
  }

  // non-public

  protected String _convertNamespace(String ns)
  {
    // For example, if "urn:old" is compatible and the target is "urn:new", "urn:old" becomes
    // "urn:new"; any other namespace is returned as is.
    if (compatibleNamespaces.contains(ns)) {
      return targetNamespace;
    }
    return ns;
  }

  protected QualifiedName _convertQualifiedName(QualifiedName qualName)
  {
    String identifier = qualName.getIdentifier();
    // A QualifiedName takes one of three shapes here: identifier-qualified, attribute-conditioned,
    // or plain. Each is rebuilt with its namespaces converted, keeping the name, identifier and
    // attribute value.
    if (identifier != null) {
      return
        QualifiedName.getQualifiedName(
          _convertNamespace(qualName.getNamespace()),
          qualName.getName(),
          identifier);
    }
    String attrName = qualName.getAttributeName();
    if (attrName != null) {
      // In this conversion both the element namespace and the attribute condition namespace
      // are converted.
      return
        QualifiedName.getQualifiedName(_convertNamespace(qualName.getNamespace()),
                                       qualName.getName(),
                                       _convertNamespace(qualName.getAttributeNamespace()),
                                       attrName,
                                       qualName.getAttributeValue());
    }
    return
      QualifiedName.getQualifiedName(_convertNamespace(qualName.getNamespace()),
                                     qualName.getName());
  }

  protected List _convertQualifiedNameList(List qualNameList)
  {
    List convertedList = new ArrayList(qualNameList.size());
    Iterator names = qualNameList.iterator();
    while (names.hasNext()) {
      convertedList.add(_convertQualifiedName((QualifiedName)names.next()));
    }
    return convertedList;
  }

  protected XmlKey unconvertElementKey(List elementPath, String candidateNs)
  {
    return ImmutableXmlKey.createElementKey(_unconvertQualifiedNameList(elementPath, candidateNs));
  }

  protected List _unconvertQualifiedNameList(List qualNameList, String candidateNs)
  {
    List unconvertedList = new ArrayList(qualNameList.size());
    Iterator names = qualNameList.iterator();
    while (names.hasNext()) {
      unconvertedList.add(_unconvertQualifiedName((QualifiedName)names.next(), candidateNs));
    }
    return unconvertedList;
  }

  protected QualifiedName _unconvertQualifiedName(QualifiedName qualName, String candidateNs)
  {
    String identifier = qualName.getIdentifier();
    if (identifier != null) {
      return
        QualifiedName.getQualifiedName(
          _unconvertNamespace(qualName.getNamespace(), candidateNs),
          qualName.getName(),
          identifier);
    }
    String attrName = qualName.getAttributeName();
    if (attrName != null) {
      return
        QualifiedName.getQualifiedName(
          _unconvertNamespace(qualName.getNamespace(), candidateNs),
          qualName.getName(),
          _unconvertNamespace(qualName.getAttributeNamespace(), candidateNs),
          attrName,
          qualName.getAttributeValue());
    }
    return
      QualifiedName.getQualifiedName(
        _unconvertNamespace(qualName.getNamespace(), candidateNs),
        qualName.getName());
  }

  protected String _unconvertNamespace(String ns, String candidateNs)
  {
    // Reverses _convertNamespace only when ns is the target namespace and the candidate is
    // compatible. For example, "urn:new" with candidate "urn:old" gives "urn:old". When several
    // compatible namespaces share one target, the candidate picks which one is restored.
    if ((targetNamespace != null) &&
        targetNamespace.equals(ns) &&
        compatibleNamespaces.contains(candidateNs)) {
      return candidateNs;
    }
    return ns;
  }
}
