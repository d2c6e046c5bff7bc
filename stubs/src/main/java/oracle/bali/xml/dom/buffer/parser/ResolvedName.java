// Stand-in for the IDE's buffer DOM parser: an element or attribute name with the namespace its prefix resolves to.
package oracle.bali.xml.dom.buffer.parser;

public class ResolvedName
{
  private final String _localName;
  private final String _namespace;

  public ResolvedName(String localName, NamespaceDeclarations declarations)
  {
    this(null, localName);
  }

  public ResolvedName(String namespace, String localName)
  {
    _namespace = namespace;
    _localName = localName;
  }

  public String getLocalName()
  {
    return _localName;
  }

  public String getNamespace()
  {
    return _namespace;
  }
}
