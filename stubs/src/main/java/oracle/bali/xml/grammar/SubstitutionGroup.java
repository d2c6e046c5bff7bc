// Stand-in for the IDE's XML grammar library: the elements that may stand in for an element.
package oracle.bali.xml.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SubstitutionGroup
{
  private final List _elementDefs = new ArrayList();

  public Collection getElementDefs()
  {
    return _elementDefs;
  }

  public void addElementDef(ElementDef def)
  {
    if (!_elementDefs.contains(def))
      _elementDefs.add(def);
  }

  // lookups in the group
  public boolean containsElementDef(ElementDef def)
  {
    return _elementDefs.contains(def);
  }

  public ElementDef getElementDefByName(QualifiedName name)
  {
    for (Object o : _elementDefs)
      if (((ElementDef) o).getQualifiedName().equals(name))
        return (ElementDef) o;
    return null;
  }
}
