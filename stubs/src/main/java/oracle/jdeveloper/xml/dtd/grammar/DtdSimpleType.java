// Stand-in for the IDE's DTD grammar (oracle.jdeveloper.xml.dtd.grammar): an attribute type made from a
// built-in one and facets (an enumeration allows its values only).
package oracle.jdeveloper.xml.dtd.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.SimpleType;

public class DtdSimpleType extends GrammarFactory.AbstractBuiltInSimpleType
{
  private final List _facets = new ArrayList();

  public DtdSimpleType(String namespace, SimpleType baseType)
  {
    super(null, baseType);
  }

  public void addConstrainingFacet(DtdConstrainingFacet facet)
  {
    _facets.add(facet);
  }

  public Collection getConstrainingFacets()
  {
    return _facets;
  }

  public void validateValue(String value) throws GrammarException
  {
    super.validateValue(value);
    for (Iterator i = _facets.iterator(); i.hasNext();)
    {
      DtdConstrainingFacet facet = (DtdConstrainingFacet) i.next();
      if (facet.getKind() == 10 && !facet.getValues().contains(value == null ? null : value.trim()))
        throw new GrammarException("\"" + value + "\" is not one of " + facet.getValues() + ".");
    }
  }
}
