// Stand-in for the IDE's XML grammar library: a namespace and local name.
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
      && java.util.Objects.equals(_namespace, ((QualifiedName) o)._namespace);
  }

  public int hashCode()
  {
    return _name.hashCode();
  }

  public static QualifiedName getQualifiedName(String namespace, String name)
  {
    return new QualifiedName(namespace, name);
  }

  /** A name made by getQualifiedName is the name itself, never a variation of another. */
  public boolean isVariation()
  {
    return false;
  }

  /** A name made by getQualifiedName names no particular element by id. */
  public String getIdentifier()
  {
    return null;
  }

  /** A name made by getQualifiedName names no attribute of the element. */
  public String getAttributeName()
  {
    return null;
  }
}
