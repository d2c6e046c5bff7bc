// Stand-in for the IDE's XML grammar library: the global element and attribute definitions of one target namespace.
package oracle.bali.xml.grammar;

import java.util.Collection;

public interface Grammar extends GrammarComponent
{
  public String getTargetNamespace();

  /** The global element definitions. */
  public Collection getElementDefs();

  public ElementDef getElementDefByName(String name);

  public AttributeDef getAttributeDefByName(String name);
}
