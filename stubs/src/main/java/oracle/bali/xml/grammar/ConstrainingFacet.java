// Stand-in for the IDE's XML grammar library: a constraining facet of a simple type (its kind by id,
// e.g. 10 for an enumeration, its constraint value or, for an enumeration, the values it allows).
package oracle.bali.xml.grammar;

import java.util.Collection;

public interface ConstrainingFacet
{
  public String getName();

  public int getFacetID();

  public String getConstraintValue();

  public Collection getEnumerationValues();
}
