// Stand-in for the IDE's XML grammar library: a complex type, its base type, derivation (0 extension,
// 1 restriction, 2 none), attributes and content group.
package oracle.bali.xml.grammar;

import java.util.Collection;

public interface ComplexType extends Type
{
  /** The type this one derives from; null at the top of the chain (xsd:anyType). */
  public Type getBaseType();

  public int getDerivationMethod();

  public Collection getAttributeDefs();

  // an abstract type has no instances of its own; most types are concrete
  public default boolean isAbstract()
  {
    return false;
  }

  // the wildcard of the attributes the type takes beside its own; none for most types
  public default Wildcard getAttributeWildcard()
  {
    return null;
  }

  /** The model group of the content, or null for empty or simple content. */
  public ContentGroup getContentGroup();
}
