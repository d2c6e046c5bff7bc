// Stand-in for the IDE's XML grammar library: a namespace and local name, or a variation of one (the element with a given id, or with a given attribute value).
package oracle.bali.xml.grammar;

public final class QualifiedName
{
  private final String _namespace;
  private final String _name;

  public QualifiedName(String namespace, String name)
  {
    _namespace = namespace;
    _name = name;
  }

  public String getNamespace()
  {
    return _namespace;
  }

  public String getName()
  {
    return _name;
  }

  public boolean equals(Object o)
  {
    return o instanceof QualifiedName && _name.equals(((QualifiedName) o)._name)
      && java.util.Objects.equals(_namespace, ((QualifiedName) o)._namespace)
      && java.util.Objects.equals(_identifier, ((QualifiedName) o)._identifier)
      && java.util.Objects.equals(_attributeNamespace, ((QualifiedName) o)._attributeNamespace)
      && java.util.Objects.equals(_attributeName, ((QualifiedName) o)._attributeName)
      && java.util.Objects.equals(_attributeValue, ((QualifiedName) o)._attributeValue);
  }

  public int hashCode()
  {
    return _name.hashCode();
  }

  public static QualifiedName getQualifiedName(String namespace, String name)
  {
    return new QualifiedName(namespace, name);
  }

  /** A variation names the element with an id or an attribute value; the plain name does not. */
  public boolean isVariation()
  {
    return _identifier != null || _attributeName != null;
  }

  /** The id of the element a variation names; null for others. */
  public String getIdentifier()
  {
    return _identifier;
  }

  /** The attribute whose value a variation names the element by; null for others. */
  public String getAttributeName()
  {
    return _attributeName;
  }

  private String _identifier;
  private String _attributeNamespace;
  private String _attributeName;
  private String _attributeValue;

  /** The element name with the given id. */
  public static QualifiedName getQualifiedName(String namespace, String name, String identifier)
  {
    QualifiedName qName = new QualifiedName(namespace, name);
    qName._identifier = identifier;
    return qName;
  }

  /** The element name whose attribute (attributeNamespace, attributeName) has attributeValue. */
  public static QualifiedName getQualifiedName(String namespace, String name, String attributeNamespace,
                                               String attributeName, String attributeValue)
  {
    QualifiedName qName = new QualifiedName(namespace, name);
    qName._attributeNamespace = attributeNamespace;
    qName._attributeName = attributeName;
    qName._attributeValue = attributeValue;
    return qName;
  }

  public String getAttributeNamespace()
  {
    return _attributeNamespace;
  }

  public String getAttributeValue()
  {
    return _attributeValue;
  }
}
