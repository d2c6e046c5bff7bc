// Stand-in for the IDE extension API's element name: the namespace and local name of a manifest element.
package javax.ide.extension;

public final class ElementName
{
  private final String namespaceURI;
  private final String localName;

  public ElementName(String namespaceURI, String localName)
  {
    this.namespaceURI = namespaceURI;
    this.localName = localName;
  }

  public String getNamespaceURI()
  {
    return namespaceURI;
  }

  public String getLocalName()
  {
    return localName;
  }

  public String toString()
  {
    return namespaceURI == null ? localName : "{" + namespaceURI + "}" + localName;
  }
}
