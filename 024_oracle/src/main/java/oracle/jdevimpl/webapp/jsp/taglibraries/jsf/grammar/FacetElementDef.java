package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.grammar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The JSF core facet element as a component takes it: one named facet
 * definition for each facet name the component's metadata gives.
 */
class FacetElementDef
{
  /**
   * @param facetNames      the component's facet names; a name listed twice
   *                        gives one definition
   * @param facesTldGrammar the grammar the named facets resolve through
   */
  FacetElementDef(List facetNames, FacesTldGrammar facesTldGrammar)
  {
    List namedFacets = new ArrayList(facetNames.size());
    for (Iterator it = new LinkedHashSet(facetNames).iterator(); it.hasNext(); )
    {
      namedFacets.add(new NamedFacetElementDef((String) it.next(),
                                               facesTldGrammar));
    }
    m_NamedFacets = Collections.unmodifiableList(namedFacets);
  }

  /**
   * @return the named facet element definitions, in the order of the names
   */
  List getNamedFacetElementDefs()
  {
    return m_NamedFacets;
  }

  private final List m_NamedFacets;
}
