// Stand-in for the IDE's XML grammar library: the global element and attribute definitions of one target namespace.
package oracle.bali.xml.grammar;

import java.util.Collection;

public interface Grammar extends GrammarComponent
{
  public String getTargetNamespace();

  // the name a grammar is shown by: its target namespace unless it names itself
  default String getName()
  {
    return getTargetNamespace();
  }

  /** The global element definitions. */
  public Collection getElementDefs();

  public ElementDef getElementDefByName(String name);

  public AttributeDef getAttributeDefByName(String name);

  /** The global attribute definitions. */
  default Collection getAttributeDefs()
  {
    return java.util.Collections.EMPTY_SET;
  }

  /** The named types. */
  default Collection getTypes()
  {
    return java.util.Collections.EMPTY_SET;
  }

  default Type getTypeByName(String name)
  {
    return null;
  }
}
