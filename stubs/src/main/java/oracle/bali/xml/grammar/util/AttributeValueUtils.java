// Stand-in for the XML grammar library's attribute value utilities: the values an attribute's type enumerates.
package oracle.bali.xml.grammar.util;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.SimpleType;
import oracle.jdeveloper.xml.dtd.grammar.DtdConstrainingFacet;

public class AttributeValueUtils
{
  /** The values the enumeration facets of the attribute's type allow (empty when it has none). */
  public static Set getAttributeValues(AttributeDef attribute)
  {
    Set values = new LinkedHashSet();
    SimpleType type = attribute.getType();
    if (type == null || type.getConstrainingFacets() == null)
      return values;
    for (Iterator i = type.getConstrainingFacets().iterator(); i.hasNext();)
    {
      Object facet = i.next();
      if (facet instanceof DtdConstrainingFacet && ((DtdConstrainingFacet) facet).getKind() == 10)
        values.addAll(((DtdConstrainingFacet) facet).getValues());
    }
    return values;
  }
}
