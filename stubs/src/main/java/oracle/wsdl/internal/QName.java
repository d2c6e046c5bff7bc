// Stand-in for the vendor WSDL parser's qualified name (namespace URI and local name).
package oracle.wsdl.internal;

public class QName
{
  private final String namespaceURI;
  private final String localName;

  public QName(String namespaceURI, String localName)
  {
    this.namespaceURI = namespaceURI;
    this.localName = localName;
  }

  static QName of(javax.xml.namespace.QName name)
  {
    return name == null ? null : new QName(name.getNamespaceURI(), name.getLocalPart());
  }

  javax.xml.namespace.QName toJavax()
  {
    return new javax.xml.namespace.QName(namespaceURI == null ? "" : namespaceURI, localName);
  }

  public String getNamespaceURI()
  {
    return namespaceURI;
  }

  public String getLocalName()
  {
    return localName;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof QName))
      return false;
    QName other = (QName) o;
    return java.util.Objects.equals(namespaceURI, other.namespaceURI)
      && java.util.Objects.equals(localName, other.localName);
  }

  public int hashCode()
  {
    return java.util.Objects.hash(namespaceURI, localName);
  }

  public String toString()
  {
    return "{" + namespaceURI + "}" + localName;
  }
}
