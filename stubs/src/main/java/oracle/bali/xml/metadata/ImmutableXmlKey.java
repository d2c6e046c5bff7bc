// Stand-in for the IDE's XML metadata library: a fixed key of an element, by its namespace and local name.
package oracle.bali.xml.metadata;

import java.util.Collections;
import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;

public final class ImmutableXmlKey implements XmlKey
{
  private final QualifiedName _name;

  private ImmutableXmlKey(QualifiedName name)
  {
    _name = name;
  }

  public static ImmutableXmlKey createElementKey(String namespace, String localName)
  {
    return new ImmutableXmlKey(new QualifiedName(namespace, localName));
  }

  public List getElementQNamePath()
  {
    return Collections.singletonList(_name);
  }

  public QualifiedName getAttributeQName()
  {
    return null;
  }

  public String getLocalName()
  {
    return _name.getName();
  }

  public boolean equals(Object o)
  {
    return o instanceof ImmutableXmlKey && _name.equals(((ImmutableXmlKey) o)._name);
  }

  public int hashCode()
  {
    return _name.hashCode();
  }

  public short getNodeType()
  {
    return org.w3c.dom.Node.ELEMENT_NODE;
  }

  // H52: a key of an element by its path from the root (QualifiedNames)
  public static XmlKey createElementKey(final List path)
  {
    final List copy = Collections.unmodifiableList(new java.util.ArrayList(path));
    return new XmlKey()
    {
      public List getElementQNamePath()
      {
        return copy;
      }

      public QualifiedName getAttributeQName()
      {
        return null;
      }

      public boolean equals(Object o)
      {
        return o instanceof XmlKey && ((XmlKey) o).getAttributeQName() == null
               && copy.equals(((XmlKey) o).getElementQNamePath());
      }

      public int hashCode()
      {
        return copy.hashCode();
      }
    };
  }
}
