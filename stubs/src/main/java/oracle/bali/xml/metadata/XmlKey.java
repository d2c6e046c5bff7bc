// Stand-in for the IDE's XML metadata library: the key of an element (its path from the root) or of one of its attributes.
package oracle.bali.xml.metadata;

import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;

public interface XmlKey
{
  /** The qualified names of the elements from the root down to the keyed element. */
  List getElementQNamePath();

  /** The attribute's name, or null for a key of an element. */
  QualifiedName getAttributeQName();

  /** The name of the keyed element: the last of its path. */
  default QualifiedName getElementQName()
  {
    List path = getElementQNamePath();
    return path == null || path.isEmpty() ? null : (QualifiedName)path.get(path.size() - 1);
  }
}
