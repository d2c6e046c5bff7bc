// Stand-in for the IDE's XML metadata library: a fixed key of an element (by its path), of an attribute (of an element or global), or of a namespace.
package oracle.bali.xml.metadata;

import java.util.Collections;
import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;

public final class ImmutableXmlKey implements XmlKey
{
  private final QualifiedName _name;

  private ImmutableXmlKey(QualifiedName name)
  {
    this(name == null ? Collections.EMPTY_LIST : Collections.singletonList(name), null, null);
  }

  private ImmutableXmlKey(List path, QualifiedName attribute, String namespace)
  {
    _path = Collections.unmodifiableList(new java.util.ArrayList(path));
    _name = _path.isEmpty() ? null : (QualifiedName)_path.get(_path.size() - 1);
    _attribute = attribute;
    _namespace = namespace;
  }

  public static ImmutableXmlKey createElementKey(String namespace, String localName)
  {
    return new ImmutableXmlKey(new QualifiedName(namespace, localName));
  }

  public List getElementQNamePath()
  {
    return _path;
  }

  public QualifiedName getAttributeQName()
  {
    return _attribute;
  }

  public String getLocalName()
  {
    return _name == null ? null : _name.getName();
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof ImmutableXmlKey))
      return false;
    ImmutableXmlKey k = (ImmutableXmlKey) o;
    return _path.equals(k._path) && java.util.Objects.equals(_attribute, k._attribute)
      && java.util.Objects.equals(_namespace, k._namespace);
  }

  public int hashCode()
  {
    return java.util.Objects.hash(_path, _attribute, _namespace);
  }

  /** 0 for a namespace's key, Node.ATTRIBUTE_NODE for an attribute's, Node.ELEMENT_NODE for an element's. */
  public short getNodeType()
  {
    if (_attribute != null)
      return org.w3c.dom.Node.ATTRIBUTE_NODE;
    return _path.isEmpty() ? 0 : org.w3c.dom.Node.ELEMENT_NODE;
  }

  private final List _path;
  private final QualifiedName _attribute;
  private final String _namespace;

  /** The key of the element name (of no particular parent). */
  public static ImmutableXmlKey createElementKey(QualifiedName name)
  {
    return new ImmutableXmlKey(name);
  }

  /** The key of the element at the end of path (the qualified names from the root down). */
  public static ImmutableXmlKey createElementKey(List path)
  {
    return new ImmutableXmlKey(path, null, null);
  }

  /** The key of attribute of element; of the attribute wherever it stands when element is null. */
  public static ImmutableXmlKey createAttributeKey(QualifiedName element, QualifiedName attribute)
  {
    return new ImmutableXmlKey(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element),
                               attribute, null);
  }

  public static ImmutableXmlKey createAttributeKey(List elementPath, QualifiedName attribute)
  {
    return new ImmutableXmlKey(elementPath, attribute, null);
  }

  /** The key of a namespace (the metadata of the whole grammar). */
  public static ImmutableXmlKey createNamespaceKey(String namespace)
  {
    return new ImmutableXmlKey(Collections.EMPTY_LIST, null, namespace);
  }

  public String getNamespace()
  {
    return _namespace != null ? _namespace : XmlKey.super.getNamespace();
  }

  // the key of an element variant picked by a fixed attribute value (its name carries the attribute and value)
  public static ImmutableXmlKey createFixedAttributeElementKey(List path, QualifiedName attribute,
                                                               String attributeName, String attributeValue)
  {
    // the element at the end of path is named by its attribute's value (a variation of its name)
    List variation = new java.util.ArrayList(path);
    if (!variation.isEmpty() && attributeName != null)
    {
      QualifiedName last = (QualifiedName) variation.get(variation.size() - 1);
      variation.set(variation.size() - 1, QualifiedName.getQualifiedName(last.getNamespace(), last.getName(), null,
                                                                         attributeName, attributeValue));
    }
    return new ImmutableXmlKey(variation, attribute, null);
  }

  // the key of the attribute localName (in no namespace) of element
  public static ImmutableXmlKey createAttributeKey(QualifiedName element, String attributeLocalName)
  {
    return createAttributeKey(element, QualifiedName.getQualifiedName(null, attributeLocalName));
  }

  // the key of the global attribute localName of namespace (of no particular element)
  public static ImmutableXmlKey createAttributeKey(String namespace, String localName)
  {
    return createAttributeKey((QualifiedName) null, new QualifiedName(namespace, localName));
  }
}
