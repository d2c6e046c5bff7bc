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
}
